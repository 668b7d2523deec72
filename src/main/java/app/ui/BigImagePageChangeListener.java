/*
 * Logs a big-design "show" event for the item on each page of the big-image dialog that becomes
 * selected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class BigImagePageChangeListener extends PageChangeListener8 {
    public BigImagePageChangeListener(AiSummaryBigImageStylePanelDialog dialog) {
        this.dialog = dialog;
    }

    public final AiSummaryBigImageStylePanelDialog dialog;

    @Override
    public final void onPageSelected(int position) {
        AiSummaryAdapter adapter = dialog.adapter;
        // The report is skipped when the dialog has no adapter yet, when the position falls
        // outside 0..size-1, or when the item is null. For example, position 3 with 3 items is
        // skipped.
        if (adapter != null && position >= 0 && position < ((ArrayList) adapter.items).size()) {
            AiSummaryItem item = ListProtector.get(adapter.items, position);
            if (item != null) {
                dialog.getViewModel().sendIntent(new ReportAction5(new AiSummaryActionLogBean(item, "show", "", "design_2", "big")));
            }
        }
    }
}
