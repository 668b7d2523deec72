/*
 * Shows a tooltip below the component's story-guide anchor after a one-second suspend, then writes
 * an incremented show count to Keva, all between matching trace markers.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent
import com.ss.android.ugc.tiktok.lite.R

suspend fun AddToStoryGuideLambda(iMDetailPageComponent: IMDetailPageComponent, i: Int): Unit {
    TraceLogger.begin("IMDetailPageComponent@9866.showAddToStoryGuide${'$'}1")
    DelayHelper2.delay(1000L)
    val view = iMDetailPageComponent.storyGuideAnchor
    // A null anchor or context skips both the tooltip and the count write.
    if (view != null) {
        val context = iMDetailPageComponent.context
        if (context != null) {
            val buildResult = TooltipBuilder2(context).apply {
                params.anchor = view
                params.position = PopupPosition4.BOTTOM
                text = context.getText(R.string.c7y)
                setColor(
                    ThemeUtils.resolveColor(
                        R.attr.zn, context
                    )
                )
            }.build()
            // The stored value is the passed count plus one, so i of 2 stores 3.
            buildResult.show()
            (iMDetailPageComponent.kevaLazy.value as Keva)
                .storeInt("show_count", i + 1)
        }
    }
    TraceLogger.end("IMDetailPageComponent@9866.showAddToStoryGuide${'$'}1")
}
