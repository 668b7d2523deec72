/*
 * Shows a subscription's renewal period together with its formatted start and end dates, from the
 * SubInfo of a RenewDescribeEuTip row.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class RenewalInfoViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 textView;

    public RenewalInfoViewHolder(View itemView) {
        super(itemView);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.h01);
    }

    @Override
    public final void bindData(PrivilegeItem item) {
        RenewDescribeEuTip euTip = (RenewDescribeEuTip) item;
        SubInfo info = euTip.info;
        // Without SubInfo, the text view keeps whatever it showed before.
        if (info == null) return;
        String startDate = Clock.formatDate(info.subStartTime).toString();
        String endDate = Clock.formatDate(info.subEndTime).toString();
        int renewalPeriod = info.renewalPeriod;
        String text;
        // A period of 1 uses a singular string with arguments (1, start, end). A period such as 3
        // uses the plural resource with quantity 3 and arguments (3, start, end).
        if (renewalPeriod == 1) {
            int arg = info.renewalPeriod;
            text = DisplayUtils3.getStringFormatted(R.string.pu2, arg, startDate, endDate);
        } else {
            int arg = info.renewalPeriod;
            text = DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.w2, arg, arg, startDate, endDate);
        }
        textView.setText(text);
    }
}
