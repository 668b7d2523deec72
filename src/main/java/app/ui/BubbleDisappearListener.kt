/*
 * When a tooltip is dismissed, reports a "tiktokec_bubble_disappear" event with the event name,
 * disappear type and an object built from the duration callback and dismiss info, then disposes
 * the handle if still live.
 */
package app.ui

import kotlin.jvm.internal.AwS368S0200000_9

/**
 * 气泡消失监听器
 * 气泡消失时上报事件并释放订阅
 */
class BubbleDisappearListener(
    val eventName: String,
    val disappearType: String,
    val disposable: CancelableHandle,
    val duration: BubbleCallback
) : TooltipDismissCallback2 {
    
    override fun onDismiss(dismissInfo: ActionContext6) {
        BubbleReporter.showBubble(
            "tiktokec_bubble_disappear",
            eventName,
            disappearType,
            AwS368S0200000_9(duration, dismissInfo, 150)
        )
        
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
