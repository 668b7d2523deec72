/*
 * Screen state with topic items and a save flag as load states; the empty constructor starts both
 * uninitialized, with every optional field null.
 */
package app.ui

data class ManageTopicsContentVMState(
    val contentState: LoadState3<List<SeekBarItem>>,
    val enableSave: LoadState3<Boolean>,
    val routeUriEvent: OneShot<String>? = null,
    val exitEvent: Boolean? = null,
    val guideShow: Boolean? = null,
    val versionAlert: String? = null,
) : ViewState {
    constructor() : this(
        AsyncUninitialized,
        AsyncUninitialized
    )
}
