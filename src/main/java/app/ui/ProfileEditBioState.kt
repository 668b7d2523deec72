/*
 * Immutable bio-edit screen state in which every field has a default; lastValidCursorPosition
 * starts at (0, 0) until a paste overflow stores (maxSize, curSize).
 */
package app.ui

data class ProfileEditBioState(
    val originalBioContent: String = "",
    val lastValidBioContent: String = "",
    val curBioContent: String = "",
    val lastValidCursorPosition: Pair<Int, Int> = Pair(0, 0),
    val searchKey: String? = null,
    val editMode: BioEditOp = BioEditOp.NORMAL,
    val isSaveButtonDisabled: Boolean = false,
    val shouldShowMentionLimitToast: OneShot<Boolean> = OneShot(false),
) : ViewState
