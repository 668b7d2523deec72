/*
 * Implements Function1, so one object can serve as a click lambda that takes a nullable
 * CardClickCBParams.
 */
package app.ui

/**
 * 卡片点击回调：按条件先触发前置回调，再把点击参数转发给点击回调。
 */
class ConditionalCallback(
    private val isPrimary: Boolean,
    private val onPrimary: (() -> Unit)?,
    private val hasSecondary: Boolean,
    private val onSecondary: (() -> Unit)?,
    private val onClick: ((CardClickCBParams?) -> Unit)?
) : Function1<CardClickCBParams?, Unit> {

    override fun invoke(clickParams: CardClickCBParams?) {
        // isPrimary takes precedence: when both flags are true only onPrimary runs, and onClick
        // runs after whichever prefix ran, or alone when both flags are false.
        if (isPrimary) {
            onPrimary?.invoke()
        } else if (hasSecondary) {
            onSecondary?.invoke()
        }
        onClick?.invoke(clickParams)
    }
}
