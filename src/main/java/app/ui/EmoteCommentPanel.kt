/*
 * Comment-scene action holder that builds an emote panel when its view is created and reports
 * whether that panel has any emote items. updateEmoteSelection keeps the panel's flag equal to
 * anchorUserId, both at creation and on each show. Shown events log the emote ids, while detach
 * and close are forwarded to the two listeners.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.ss.android.ugc.tiktok.lite.R

class EmoteCommentPanel(context: Context) : ActionHolder6(context, InputScene.COMMENT) {

    private var panelView: GameGuessEmotePanel? = null
    var emojiListener: StickerPanelListenerWrapper? = null
    var dismissListener: EmotePanelListener? = null
    var emotes: List<EmoteModel>? = null
    override fun onShow() {
        updateEmoteSelection()
    }

    /**
     * panelView must be assigned before updateEmoteSelection runs, because that method does
     * nothing while the view is null.
     */
    override fun createView(): View {
        val emotePanel = GameGuessEmotePanel(context, this.channel)
        emotePanel.setOnEmojiSelectListener(emojiListener)
        emotePanel.initViews(this.flag)
        val hideEmoteHeight = emotePanel.getContext().getResources().getDimensionPixelSize(R.dimen.apq)
        val emoteContainer = emotePanel.emoteListView
        if (emoteContainer != null) {
            // Only the bottom padding is replaced, using a dimension resource; the other three
            // sides keep their values.
            emoteContainer.setPadding(emoteContainer.getPaddingLeft(), emoteContainer.getPaddingTop(), emoteContainer.getPaddingRight(), hideEmoteHeight)
        }

        this.panelView = emotePanel
        updateEmoteSelection()
        setHasContent(!emotePanel.emoteItems.isEmpty())
        emotePanel.setEmoteSelectPanelCallback(PanelVisibilityCallback3(this))
        return emotePanel
    }

    override fun onDetach() {
        // On detach the panel first passes itself to the emoji listener's onPanelAttached, then
        // notifies the dismiss listener if one is set.
        emojiListener?.onPanelAttached(this)
        if (dismissListener != null) {
            dismissListener!!.onDetach()
        }
    }

    /**
     * Nothing is logged when hidden or when emotes is null; the click log needs source
     * comment_panel, while the show event goes out for any source with ids in list order.
     */
    override fun onPanelShown(source: String, isShown: Boolean) {
        if (isShown) {
            val currentEmotes: List<EmoteModel>? = this.emotes
            if (currentEmotes != null) {
                if (source == "comment_panel") {
                    CommentLogHelper2.logEvent(
                        this.channel,
                        currentEmotes.size,
                        "click"
                    )
                }
                val event = LiveEventFactory.createEvent("livesdk_emoji_show")
                event.setDataChannelLogs(this.channel)
                event.putValue("comment_panel", "method")
                val emoteIds: List<String> = currentEmotes.map { it.emoteId }
                event.putValue(emoteIds, "emotes_label")
                event.eventLogger()
            }
        }
    }

    override fun onClose() {
        if (dismissListener != null) {
            dismissListener!!.dismiss()
        }
    }

    /**
     * The flag is written only when it differs from anchorUserId.
     */
    fun updateEmoteSelection() {
        if (this.anchorUserId) {
            val view = this.panelView
            if (view != null && !view.flag) {
                view.flag = true
            }
        } else {
            val view2 = this.panelView
            if (view2 != null && view2.flag) {
                view2.flag = false
            }
        }
    }
}
