/*
 * Passes a bag icon state, possibly null, straight to showBubble.
 */
package app.ui

internal suspend fun onBagIconStateChange(
    bubbleWidget: EducationBubbleWidget<Int?>,
    bagIconState: Int?
) {
    bubbleWidget.showBubble(bagIconState)
}
