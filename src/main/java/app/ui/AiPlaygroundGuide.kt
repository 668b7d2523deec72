/*
 * Shows a one-time tooltip above the bottom-toolbar item whose id is "bottom_item_edit_ai_video".
 * showGuideIfNeeded finds that item's index in the recycler host's list and gets its bound view
 * holder. It anchors a 5000 ms tooltip above it, records the "AI_PLAYGROUND_GUIDE_SHOW" flag and
 * registers a PopupObserver on the editor's dismiss event. isEnabledFor, showFor and
 * isAvailableFor all call that method, so each of them can show the tooltip as a side effect.
 * isEnabled and hasPendingGuide read the same flag, so after a successful show hasPendingGuide
 * turns false.
 */
package app.ui

import app.lambda.PopupObserver
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * AI Playground entry guide item. Shows a popup tooltip anchored to the AI item
 * in the bottom toolbar.
 */
class AiPlaygroundGuide(
    val activity: HostActivity,
    val bottomBarApi: BottomBarApi,
    val lifecycleOwner: LifecycleOwner,
    val editorProStateApi: EditorProStateApi?,
    val editModel: VideoPublishEditModel?,
) : BottomPanelItem {
    /**
     * Read once at construction; when it is null every call to showGuideIfNeeded returns false.
     */
    val recyclerHost: RecyclerHost? = bottomBarApi.getRecyclerHost()

    override val type: AiEventType
        get() = AiEventType.AI_PLAYGROUND

    override val isEnabled: Boolean
        get() {
            val model = editModel
            // False only when the model comes from AI Playground, has the clip guide and the flag
            // is not yet recorded; once the flag is set this is true.
            return !PublishEditHelper3.isFromAiPlayground(model) || !PublishEditHelper3.hasAiPlaygroundClipGuide(model) || EditorProPrefs.isFlagShown("AI_PLAYGROUND_GUIDE_SHOW")
        }

    /**
     * Shows the popup tooltip anchored to the AI item in the bottom toolbar and
     * marks the guide as shown. Returns whether the tooltip was shown.
     */
    fun showGuideIfNeeded(): Boolean {
        val model = editModel
        // Returns before any lookup when the model has no clip guide.
        if (!PublishEditHelper3.hasAiPlaygroundClipGuide(model)) return false
        val items: List<AnyItem3>
        val recyclerView = recyclerHost?.getRecyclerView()
        val host = recyclerHost
        var targetIndex: Int? = null
        if (host != null) {
            // A missing host or a null item list ends the attempt without showing anything.
            items = host.getItems() ?: return false
        } else return false
        // The first matching id wins; later duplicates are ignored.
        for (i in items.indices) {
            if (items[i].id == "bottom_item_edit_ai_video") {
                targetIndex = i
                break
            }
        }
        val idx = targetIndex
        if (idx == null || idx !in items.indices) return false
        if (recyclerView == null) return false
        // Null when that position is not currently laid out, for example scrolled off screen; the
        // flag then stays unset, so a later call can try again.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(idx) ?: return false
        // Wraps the activity so the tooltip is inflated with the given style.
        val tooltipCtx = ContextThemeWrapper(activity, com.ss.android.ugc.tiktok.lite.R.style.x2)
        val builder = TooltipBuilder2(tooltipCtx)
        val popup = builder
            .apply {
                params.anchorView = viewHolder.itemView
                params.position = PopupPosition4.TOP
                params.duration = 5000L
                setText(com.ss.android.ugc.tiktok.lite.R.string.fkn)
            }
            .build()
        popup.show()
        // Written only after show(), so every false return above leaves the guide eligible.
        EditorProPrefs.setFlagShown("AI_PLAYGROUND_GUIDE_SHOW")
        editorProStateApi?.getDismissEvent()?.let { event ->
            event.LIZ(lifecycleOwner, PopupObserver(popup, 1))
        }
        return true
    }

    /**
     * Ignores both arguments and defers entirely to showGuideIfNeeded.
     */
    override fun isEnabledFor(features: List<String>, lh: EditorEnterParams): Boolean {
        return showGuideIfNeeded()
    }

    override fun hasPendingGuide(): Boolean {
        val model = editModel
        return PublishEditHelper3.hasAiPlaygroundClipGuide(model) && !isEnabled
    }

    override fun showFor(track: SelectedTrackSlotEvent, features: List<String>): Boolean {
        return showGuideIfNeeded()
    }

    override fun isAvailableFor(features: List<String>): Boolean {
        return showGuideIfNeeded()
    }

    override val isVisible: Boolean
        get() = false
}
