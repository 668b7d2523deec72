/*
 * Text-input cell holder that keeps the draft submission view it was built from as a typed field,
 * with the cell looked up inside it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DraftSubmissionViewHolder extends TextInputCellViewHolder {
    public final DraftSubmissionView draftView;

    public DraftSubmissionViewHolder(final DraftSubmissionView draftView) {
        super(draftView);
        this.draftView = draftView;
    }

    @Override // app.ui.TextInputCellViewHolder, app.ui.CellViewHolder
    public final int getCellId() {
        return R.id.gho;
    }
}
