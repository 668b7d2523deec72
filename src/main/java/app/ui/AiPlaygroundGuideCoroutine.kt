/*
 * Runs a delayed, suspending copy of AiPlaygroundGuide's tooltip logic, taking every dependency
 * from an AutoSelectGuide. After a 1000 ms wait it goes on only if the edit model comes from AI
 * Playground, the shared flag is unset, and the activity is neither finishing nor destroyed. It
 * then locates the "bottom_item_edit_ai_video" item, anchors a 5000 ms tooltip above its view
 * holder, records the flag, and registers a PopupObserver with argument 2 on the dismiss event.
 */
package app.ui

import app.lambda.PopupObserver
import android.view.ContextThemeWrapper
import kotlinx.coroutines.delay

/**
 * Coroutine body of the delayed AI Playground guide check in [AutoSelectGuide].
 * Shows a guide-popup tooltip anchored to the AI item in the bottom toolbar.
 */
class AiPlaygroundGuideCoroutine(
    val guide: AutoSelectGuide,
) {
    suspend fun tryShowAIPlaygroundGuide() {
        // The conditions below are checked after this delay, because the activity can close or the
        // flag can be written while suspended; cancelling the coroutine here stops it before any
        // UI work.
        delay(1000)
        val guide = guide
        // Reads the same key that AiPlaygroundGuide writes, so the tooltip is shown by at most one
        // of the two paths.
        if (PublishEditHelper3.isFromAiPlayground(guide.editModel) && !EditorProPrefs.isFlagShown("AI_PLAYGROUND_GUIDE_SHOW")
            && !guide.activity.isFinishing && !guide.activity.isDestroyed
        ) {
            val host = guide.bottomBarApi?.getRecyclerHost()
            if (host != null) {
                val recyclerView = host.getRecyclerView()
                val items: List<AnyItem3>? = host.getItems()
                var targetIndex: Int? = null
                if (items != null) {
                    var index = 0
                    for (item in items) {
                        if (item.id == "bottom_item_edit_ai_video") {
                            targetIndex = index
                            break
                        }
                        index++
                    }
                }
                // The range check uses the list size, so a null list gives an empty range.
                if (targetIndex != null && targetIndex in 0 until (items?.size ?: 0) && recyclerView != null) {
                    // Null when the item is not laid out yet; nothing is shown and the flag stays
                    // unset.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(targetIndex)
                    if (viewHolder != null) {
                        val tooltipCtx = ContextThemeWrapper(guide.activity, com.ss.android.ugc.tiktok.lite.R.style.x2)
                        val builder = TooltipBuilder2(tooltipCtx)
                        val popup = builder
                            .apply {
                                this.params.anchorView = viewHolder.itemView
                                this.params.position = PopupPosition4.TOP
                                this.params.duration = 5000L
                                setText(com.ss.android.ugc.tiktok.lite.R.string.fkn)
                            }
                            .build()
                        popup.show()
                        EditorProPrefs.setFlagShown("AI_PLAYGROUND_GUIDE_SHOW")
                        guide.editorProStateApi?.getDismissEvent()?.let { event ->
                            event.LIZ(guide.lifecycleOwner, PopupObserver(popup, 2))
                        }
                    }
                }
            }
        }
    }
}
