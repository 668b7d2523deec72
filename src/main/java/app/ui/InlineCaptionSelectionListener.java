/*
 * Handles focus on a caption row in the inline caption fragment, taking one of two paths depending
 * on whether the fragment is in selection mode. In selection mode, it updates the fragment's
 * selection to the row and logs a click event with the current language code. When selectSlot is
 * set, it also posts an event that selects the timeline slot tied to that caption's sticker.
 * Outside selection mode, it hands the row, shifted down by one, to the fragment's selection
 * change handler.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionViewModel;

public final class InlineCaptionSelectionListener implements ItemFocusCallback {
    public final InlineCaptionFragment fragment;

    public InlineCaptionSelectionListener(InlineCaptionFragment inlineCaptionFragment) {
        this.fragment = inlineCaptionFragment;
    }

    @Override
    public final void onItemFocus(int adapterPosition, int selectionIndex, boolean selectSlot) {
        ToolsLog.debug(LogTag.LOG_TAG, StringBuilderCache.release(StringBuilderCache.acquire().append("InlineCaptionFragment -> adapterPos = ").append(adapterPosition).append(", selectionIndex = ").append(selectionIndex)));
        if (this.fragment.isSelectionMode()) {
            InlineCaptionFragment inlineCaptionFragment = this.fragment;
            InlineCaptionFragment.updateSelection(inlineCaptionFragment, adapterPosition);
            VideoPublishEditModel editModel = inlineCaptionFragment.getEditModel();
            // The click event is logged only when an edit model exists; the view model maps the
            // fragment's language name to a code.
            if (editModel != null) {
                InlineCaptionFragment loggingFragment = this.fragment;
                CaptionEventLogger.logCaptionEvent(1, editModel, "click_subtitle", ((InlineCaptionViewModel) loggingFragment.getViewModel()).getLanguageCodeByName(loggingFragment.languageName), null);
            }
            // Slot selection needs an utterance at the position, its sticker data, a placeholder
            // slot id and an editor session. If any one is missing, the method returns without
            // posting.
            if (selectSlot) {
                CaptionAdapter captionAdapter = this.fragment.captionAdapter;
                CaptionUtterance captionUtterance = (CaptionUtterance) ListUtils.getItem(adapterPosition, (captionAdapter == null ? null : captionAdapter).utterances);
                if (captionUtterance != null) {
                    TextStickerData textStickerData = captionUtterance.inlineUtterance;
                    String placeholderSlotId = textStickerData != null ? textStickerData.getPlaceholderSlotId() : null;
                    if (placeholderSlotId != null) {
                        InlineCaptionFragment slotFragment = this.fragment;
                        EditorContext editorContext = slotFragment.editorSession;
                        if (editorContext != null) {
                            NLEModel nleModel;
                            // With no NLE model, the event is still posted, carrying a null slot
                            // instead of being skipped.
                            SelectSlotEvent selectSlotEvent = new SelectSlotEvent((nleModel = slotFragment.getNleModel()) != null ? TimelineQueries.findSlotByUuid(nleModel, placeholderSlotId) : null, 0, null, false, 0, 254);
                            editorContext.getEventHub().post(selectSlotEvent, "select_slot_event", false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The adapter position is passed minus one, so position 3 arrives as 2, along with the
        // unchanged selection index.
        this.fragment.onSelectionChanged(adapterPosition - 1, selectionIndex, "click_subtitle");
    }
}
