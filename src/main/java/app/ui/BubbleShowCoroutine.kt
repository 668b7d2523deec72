package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by BottomTabBubbleView.showBubble for the given bubble.
internal fun bubbleShowCoroutine(bubble: BottomTabBubble): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("BottomTabBubbleView@25.showBubble\$2\$1")
    TaskRunner.run { bubble }
    TraceLogger.end("BottomTabBubbleView@25.showBubble\$2\$1")
}
