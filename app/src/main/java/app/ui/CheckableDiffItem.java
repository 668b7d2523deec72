/*
 * List item for a diffing adapter that carries a checked state and a fixed label string resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CheckableDiffItem implements DiffItem2 {
    @Override
    public final boolean areContentsTheSame(DiffItem2 diffItem2) {
        // Contents differ only through checked, because labelRes is set to the same resource in
        // the only constructor.
        if (!(diffItem2 instanceof CheckableDiffItem)) {
            return false;
        }
        CheckableDiffItem checkableDiffItem = (CheckableDiffItem) diffItem2;
        if (this.checked != checkableDiffItem.checked || this.labelRes != checkableDiffItem.labelRes) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem2) {
        // Any two CheckableDiffItem instances count as the same item, so a toggle is seen as a
        // content change, not a removal and insert.
        return diffItem2 instanceof CheckableDiffItem;
    }

    @Override
    public final Object getChangePayload(DiffItem2 diffItem2) {
        // No payload, so a change rebinds the item in full.
        return null;
    }
    public final boolean checked;
    public final int labelRes;

    public CheckableDiffItem(boolean checked) {
        this.checked = checked;
        this.labelRes = R.string.ra4;
    }
}
