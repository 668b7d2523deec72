/*
 * One guide page; the pager adapter sets hasPlayed and the controller.
 */
package app.ui

data class CppUnlockGuideData(
    val title: String,
    val text: String,
    val fileName: String,
    val geckoChannel: String,
    var hasPlayed: Boolean = false,
    var animViewWebpController: AnimationConfig4? = null
)
