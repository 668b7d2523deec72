/*
 * Fills one text view from the PgcUiData of a RenewDescribeItemFromS row. A free trial shows a
 * formatted string with the original price; otherwise a plural string shows the renewal period.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RefundViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 textView;

    public RefundViewHolder(View itemView) {
        super(itemView);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.b67);
    }

    @Override
    public final void bindData(PrivilegeItem item) {
        RenewDescribeItemFromS describe = (RenewDescribeItemFromS) item;
        TextView view = this.textView;
        PgcUiData ui = describe.uiData;
        String text;
        if (ui.freeTrial) {
            text = DisplayUtils3.getStringFormatted(R.string.g0p, ui.originalPrice);
        } else {
            int period = ui.renewalPeriod;
            // The period is both the plural quantity and the format argument; for example, 6 picks
            // the plural form for 6 and inserts 6.
            text = DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, period, period);
        }
        view.setText(text);
    }
}
