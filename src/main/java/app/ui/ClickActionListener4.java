/*
 * Debounced click listener with two kinds of target. For an ArticleLinkStickerIABSheet, type 0
 * sends a back press to its dialog and type 1 dismisses the sheet. For a NewDraftViewHolder, type
 * 2 toggles or opens a draft. Each constructor fixes the target class and the value passed to
 * DebouncedClickListener2 (700 for the sheet, 1000 for the holder), and types outside 0 to 2 defer
 * to the superclass.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.ogc.news.sticker.consumer.ArticleLinkStickerIABSheet;
import com.ss.android.ugc.aweme.tools.draft.adapter.viewholder.NewDraftViewHolder;

public class ClickActionListener4 extends DebouncedClickListener2 {
    // Selects which click handler runs.
    public final int type;
    public Object target;

    public ClickActionListener4(ArticleLinkStickerIABSheet articleLinkStickerIABSheet, int i) {
        super(700L);
        this.type = i;
        this.target = articleLinkStickerIABSheet;
    }

    public ClickActionListener4(NewDraftViewHolder newDraftViewHolder, int i) {
        super(1000L);
        this.type = i;
        this.target = newDraftViewHolder;
    }

    public static final void onDebouncedClick(ClickActionListener4 listener, View view) {
        Dialog dialog;
        // A null view, or a sheet with no dialog, makes the click do nothing.
        if (view != null && (dialog = ((ArticleLinkStickerIABSheet) listener.target).getDialog()) != null) {
            dialog.onBackPressed();
        }
    }

    public static final void onDebouncedClick2(ClickActionListener4 listener, View view) {
        if (view != null) {
            ((ArticleLinkStickerIABSheet) listener.target).dismiss();
        }
    }

    public static final void onDebouncedClick3(ClickActionListener4 listener, View view) {
        NewDraftViewHolder newDraftViewHolder = (NewDraftViewHolder) listener.target;
        ViewItem2 viewItem2 = newDraftViewHolder.currentItem;
        // For a selectable item, the click flips the check box from the item's stored isChecked
        // and then reports the box's new state. A disabled box ignores the click.
        if (viewItem2.selectable) {
            if (newDraftViewHolder.checkBox.isEnabled()) {
                TuxCheckBox tuxCheckBox = newDraftViewHolder.checkBox;
                NewDraftDetails newDraftDetails = newDraftViewHolder.currentItem;
                tuxCheckBox.setChecked(!newDraftDetails.isChecked);
                DraftSelectionHandler draftSelectionHandler = newDraftViewHolder.callback;
                draftSelectionHandler.updateSelection(newDraftViewHolder.currentItem, newDraftViewHolder.checkBox.isChecked(), false);
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks under 500 ms apart open nothing, and bindSequence, which holds the last accepted
        // click time, changes only when a click is accepted. With clicks at 9,700 and 10,000 ms,
        // the gap is 300 and the second is dropped. A click at 10,250 is still measured from
        // 9,700, gives 550, and goes through.
        if (currentTimeMillis - newDraftViewHolder.bindSequence < 500) {
            return;
        }
        newDraftViewHolder.bindSequence = currentTimeMillis;
        DraftSelectionHandler draftSelectionHandler = newDraftViewHolder.callback;
        int adapterPosition = newDraftViewHolder.getAdapterPosition();
        NewDraftDetails newDraftDetails = newDraftViewHolder.currentItem;
        draftSelectionHandler.handleItemClick(adapterPosition, newDraftDetails);
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.type) {
            case 0:
                onDebouncedClick(this, view);
                return;
            case 1:
                onDebouncedClick2(this, view);
                return;
            case 2:
                onDebouncedClick3(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
