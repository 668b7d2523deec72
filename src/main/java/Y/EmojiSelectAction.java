/*
 * Handles a pick in one of three emoji input dialogs. Each variant casts the captured fragment and
 * emote and has the fragment take the emote's id. It then asks the same fragment to highlight that
 * emote, using the captured panel view, RecyclerView, adapter and emote list. All six context
 * values are supplied once at construction and read on every invoke. The object passed to invoke
 * is ignored, so the emote acted on is always the captured one. Variant 0 targets
 * LiveEmojiInputDialogFragment, variant 1 PGCSubEmojiInputDialogFragment and variant 2
 * SubEmojiInputDialogFragment, and every path returns null.
 */
package Y;

import X.EmotePanelView;
import X.EmoteAdapter3;
import X.RecyclerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class EmojiSelectAction implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Must be the dialog fragment type that matches the variant; a mismatch throws
     * ClassCastException at invoke time, not at construction.
     */
    public Object fragment;
    public Object emote;
    /**
     * Cast to EmotePanelView and passed straight to highlightEmote.
     */
    public Object panelState;
    public Object recyclerView;
    /**
     * Must hold an EmoteAdapter3, because each body casts it through RecyclerAdapter to that type.
     */
    public Object emojiListener;
    /**
     * Passed to highlightEmote as a raw List, so the element types are not checked here.
     */
    public Object emotes;

    public EmojiSelectAction(Object fragment, Object emote, Object panelState, Object recyclerView, Object emojiListener, Object emotes, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.emote = emote;
        this.panelState = panelState;
        this.recyclerView = recyclerView;
        this.emojiListener = emojiListener;
        this.emotes = emotes;
    }

    /**
     * The live dialog takes the id through applyDraftEmoteId, while the other two variants use
     * fillEmoteIdFromChannel. In every variant the id step finishes before highlightEmote receives
     * the same EmoteModel.
     */
    public static final Object invokeLiveEmoji(EmojiSelectAction liveEmojiInputDialogFragment, Object emoteModel) {
        LiveEmojiInputDialogFragment liveEmojiInputDialogFragment2 = (LiveEmojiInputDialogFragment) liveEmojiInputDialogFragment.fragment;
        EmoteModel emote = (EmoteModel) liveEmojiInputDialogFragment.emote;
        liveEmojiInputDialogFragment2.applyDraftEmoteId(emote);
        EmotePanelView maybeZoomIn = (EmotePanelView) liveEmojiInputDialogFragment.panelState;
        liveEmojiInputDialogFragment2.highlightEmote(emote, maybeZoomIn, (RecyclerView) liveEmojiInputDialogFragment.recyclerView, (EmoteAdapter3) ((RecyclerAdapter) liveEmojiInputDialogFragment.emojiListener), (List) liveEmojiInputDialogFragment.emotes);
        return null;
    }

    public static final Object invokePgcEmoji(EmojiSelectAction pgcSubEmojiInputDialogFragment, Object emoteModel) {
        PGCSubEmojiInputDialogFragment pGCSubEmojiInputDialogFragment = (PGCSubEmojiInputDialogFragment) pgcSubEmojiInputDialogFragment.fragment;
        EmoteModel emote = (EmoteModel) pgcSubEmojiInputDialogFragment.emote;
        pGCSubEmojiInputDialogFragment.fillEmoteIdFromChannel(emote);
        EmotePanelView preInit = (EmotePanelView) pgcSubEmojiInputDialogFragment.panelState;
        pGCSubEmojiInputDialogFragment.highlightEmote(emote, preInit, (RecyclerView) pgcSubEmojiInputDialogFragment.recyclerView, (EmoteAdapter3) ((RecyclerAdapter) pgcSubEmojiInputDialogFragment.emojiListener), (List) pgcSubEmojiInputDialogFragment.emotes);
        return null;
    }

    public static final Object invokeSubEmoji(EmojiSelectAction subEmojiInputDialogFragment, Object emoteModel) {
        SubEmojiInputDialogFragment subEmojiInputDialogFragment2 = (SubEmojiInputDialogFragment) subEmojiInputDialogFragment.fragment;
        EmoteModel emote = (EmoteModel) subEmojiInputDialogFragment.emote;
        subEmojiInputDialogFragment2.fillEmoteIdFromChannel(emote);
        EmotePanelView preInit = (EmotePanelView) subEmojiInputDialogFragment.panelState;
        subEmojiInputDialogFragment2.highlightEmote(emote, preInit, (RecyclerView) subEmojiInputDialogFragment.recyclerView, (EmoteAdapter3) ((RecyclerAdapter) subEmojiInputDialogFragment.emojiListener), (List) subEmojiInputDialogFragment.emotes);
        return null;
    }

    /**
     * Unknown variants also return null, so the result cannot tell a handled pick from an
     * unhandled one.
     */
    @Override
    public final Object invoke(Object e) {
        switch (variant) {
            case 0:
                return invokeLiveEmoji(this, e);
            case 1:
                return invokePgcEmoji(this, e);
            case 2:
                return invokeSubEmoji(this, e);
            default:
                return null;
        }
    }
}
