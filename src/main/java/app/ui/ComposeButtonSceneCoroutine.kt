/*
 * Watches the scene's toast state and, whenever an animated or non-animated toast is emitted,
 * aligns the given frame below a panel view and fills it with a compose button whose content is
 * built from the scene.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS615S0100000_19

suspend fun composeButtonScene(
    context: Context,
    layout: FrameLayout,
    scene: TemplateEffectScene
) {
    TraceLogger.begin("RecordComposeButtonScene@29a4.onCreateView$2")
    val source = scene.toastSource.stateFlow()
    FlowUtils.collect(source) {
        TraceLogger.begin("RecordComposeButtonScene@29a4.onCreateView$2$1")
        // Other toast values are ignored, so the frame keeps its last position and content.
        if (it is AnimatedToast || it is NonAnimatedToast) {
            ViewLayoutUtils6.alignBelow(layout, scene.panelCallbacks.findViewById(R.id.v92))
            // The compose button is added only once
            if (layout.getChildAt(0) == null) {
                val composeView = ComposeDelegateB(context)
                composeView.setContent(ComposableLambda2(-439329131, AwS615S0100000_19(scene, 141), true))
                layout.addView(composeView)
            }
        }
        TraceLogger.end("RecordComposeButtonScene@29a4.onCreateView$2$1")
    }
    TraceLogger.end("RecordComposeButtonScene@29a4.onCreateView$2")
}
