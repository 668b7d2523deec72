/*
 * Applies a filter state to a filter cell when its dialog is dismissed, but only if the cell's
 * current filter in the matching slot exists and is not yet applied. Kind 0 checks the primary
 * slot and kind 1 checks the secondary slot; other kinds ignore the dismissal. The state applied
 * is always the one passed in at construction, not the one read from the holder.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitNavTabFilterCell;

public class DismissListener14
implements DialogInterface.OnDismissListener {
    public Object cell;
    public Object sheet;
    public final int kind;
    public DismissListener14(PoiRevisitNavTabFilterCell poiRevisitNavTabFilterCell, FilterState filterState, int n) {
        this.kind = n;
        this.cell = poiRevisitNavTabFilterCell;
        this.sheet = filterState;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                DismissListener14.onDismissSecondaryFilter((DismissListener14)this, (DialogInterface)dialogInterface);
                return;
            }
            case 0: 
        }
        DismissListener14.onDismissPrimaryFilter((DismissListener14)this, (DialogInterface)dialogInterface);
    }

    public static final void onDismissPrimaryFilter(DismissListener14 this$0, DialogInterface dialogInterface) {
        FilterState filterState = ((PoiRevisitNavTabFilterCell)this$0.cell).getFilterHolder().primaryFilter;
        // A null primary filter, or one already marked applied, leaves the cell unchanged, so
        // dismissing after an explicit apply does not apply again.
        if (filterState != null && !filterState.applied) {
            ((PoiRevisitNavTabFilterCell)this$0.cell).applyFilter((FilterState)this$0.sheet);
        }
    }

    public static final void onDismissSecondaryFilter(DismissListener14 this$0, DialogInterface dialogInterface) {
        FilterState filterState = ((PoiRevisitNavTabFilterCell)this$0.cell).getFilterHolder().secondaryFilter;
        // Mirrors the primary case for the secondary slot, with the same null and applied checks.
        if (filterState != null && !filterState.applied) {
            ((PoiRevisitNavTabFilterCell)this$0.cell).applyFilter((FilterState)this$0.sheet);
        }
    }
}
