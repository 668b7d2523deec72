/*
 * Inserts an emote, given to `invoke` as a `SpannableStringBuilder`, into a subscription emote
 * input dialog, but only if the dialog's emote limit allows it. Kind 0 works on a
 * `SubEmojiInputDialogFragment` reached through a `SubEmojiEmoteCallback`, and kind 1 on a
 * `PGCSubEmojiInputDialogFragment` reached through a `StickerListener`. Both count the emotes
 * already in the input, add 4 and compare the total with the limit. Otherwise they show a toast,
 * or insert at the cursor and record the emote's position.
 */
package Y;

import common.EncodedString;
import common.StickerListener;
import app.ui.SubEmojiEmoteCallback;
import common.TextHookUtils;
import common.ToastUtils;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches on `kind`, with the fragment reached through `holder`.
 */
public class AObjectS203S0300000_34 implements Function1<Object, Object> {
    /**
     * 0 selects the subscription fragment path, 1 the PGC fragment path; other values do nothing.
     */
    public final int kind;
    /**
     * Callback or listener that owns the target fragment; its type must match `kind`.
     */
    public Object holder;
    /**
     * The `Editable` that receives the emote text.
     */
    public Object editable;
    /**
     * The `EmoteModel` stored against the insertion position.
     */
    public Object emote;

    public AObjectS203S0300000_34(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.holder = obj;
        this.editable = obj2;
        this.emote = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
                SubEmojiEmoteCallback subEmojiEmoteCallback = (SubEmojiEmoteCallback) this.holder;
                Editable editable = (Editable) this.editable;
                EmoteModel emoteModel = (EmoteModel) this.emote;
                SubEmojiInputDialogFragment subEmojiInputDialogFragment = subEmojiEmoteCallback.fragment;
                // Rejects the emote when it would push the count past the limit (15 while danmu is open)
                if (subEmojiInputDialogFragment.emoteFixTextHelper.getEmoteCount(TextHookUtils.hookBaseCommentEditable(subEmojiInputDialogFragment.inputEditText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F", null)), null) + 4 > (subEmojiInputDialogFragment.danmuOpen ? 15 : subEmojiInputDialogFragment.getEmoteLimit())) {
                    ToastUtils.show(subEmojiInputDialogFragment.danmuOpen ? subEmojiInputDialogFragment.getString(com.ss.android.ugc.tiktok.lite.R.string.emote_limit_reached) : subEmojiInputDialogFragment.getString(com.ss.android.ugc.tiktok.lite.R.string.emote_limit_reached));
                } else {
                    subEmojiInputDialogFragment.isDeleting = false;
                    // The cursor is read before inserting, so the recorded position is where the
                    // emote text starts.
                    int selectionStart = subEmojiInputDialogFragment.inputEditText.getSelectionStart();
                    // The flag is set only around the insert call, so code that runs during that
                    // call sees it set.
                    subEmojiInputDialogFragment.isInsertingEmote = true;
                    editable.insert(selectionStart, spannableStringBuilder);
                    subEmojiInputDialogFragment.isInsertingEmote = false;
                    // When `skipEmoteRecord` is set, the text is still inserted but no emote
                    // position is recorded.
                    if (!subEmojiInputDialogFragment.skipEmoteRecord) {
                        subEmojiInputDialogFragment.emoteFixTextHelper.recordEmote(selectionStart, emoteModel);
                    }
                }
                return null;
            case 1:
                SpannableStringBuilder spannableStringBuilder2 = (SpannableStringBuilder) obj;
                StickerListener stickerListener = (StickerListener) this.holder;
                Editable editable2 = (Editable) this.editable;
                EmoteModel emoteModel2 = (EmoteModel) this.emote;
                PGCSubEmojiInputDialogFragment pGCSubEmojiInputDialogFragment = stickerListener.fragment;
                // Same limit check as kind 0: the count plus 4 must not exceed 15 while danmu is
                // open, or `getEmoteLimit()` otherwise.
                if (pGCSubEmojiInputDialogFragment.emoteFixTextHelper.getEmoteCount(TextHookUtils.hookBaseCommentEditable(pGCSubEmojiInputDialogFragment.inputEditText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq", null)), null) + 4 > (pGCSubEmojiInputDialogFragment.danmuOpen ? 15 : pGCSubEmojiInputDialogFragment.getEmoteLimit())) {
                    ToastUtils.show(pGCSubEmojiInputDialogFragment.danmuOpen ? pGCSubEmojiInputDialogFragment.getString(com.ss.android.ugc.tiktok.lite.R.string.emote_limit_reached) : pGCSubEmojiInputDialogFragment.getString(com.ss.android.ugc.tiktok.lite.R.string.emote_limit_reached));
                    return null;
                }
                pGCSubEmojiInputDialogFragment.isDeleting = false;
                int selectionStart2 = pGCSubEmojiInputDialogFragment.inputEditText.getSelectionStart();
                pGCSubEmojiInputDialogFragment.isInsertingEmote = true;
                // The insert happens at the cursor position taken beforehand, with the inserting
                // flag held only for this call.
                editable2.insert(selectionStart2, spannableStringBuilder2);
                pGCSubEmojiInputDialogFragment.isInsertingEmote = false;
                if (pGCSubEmojiInputDialogFragment.skipEmoteRecord) {
                    return null;
                }
                pGCSubEmojiInputDialogFragment.emoteFixTextHelper.recordEmote(selectionStart2, emoteModel2);
                return null;
            default:
                return null;
        }
    }
}
