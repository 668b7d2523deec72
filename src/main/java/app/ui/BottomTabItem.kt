/*
 * Holds the settings for one bottom tab, including an optional listener, Lottie callback and
 * first-visibility action; enabled is always true.
 */
package app.ui

data class BottomTabItem(
    val text: CharSequence,
    val tag: String,
    val shootMode: String,
    val defaultSelected: Boolean,
    val listener: TabListener? = null,
    val firstTimeViewVisibleAction: (() -> Unit)? = null,
    val hasLottie: Boolean = false,
    val lottieCb: ((TabLottieView, (Boolean) -> Unit) -> Unit)? = null,
    val isShowAIBrandText: Boolean = false
) {
    val enabled = true
}
