/*
 * Pairs seek bar visibility with its config, and copyHidden returns a copy with only isShow turned
 * off.
 */
package app.ui

data class RetouchItemSeekBarStatus(
    val isShow: Boolean = false,
    val seekBarConfig: BeautyParamSeekBarConfig = BeautyParamSeekBarConfig()
) {
    companion object {
        fun copyHidden(status: RetouchItemSeekBarStatus) = status.copy(isShow = false)
    }
}
