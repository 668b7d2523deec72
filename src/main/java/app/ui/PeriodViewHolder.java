/*
 * View holder showing the subscription period, with start and end dates, for a
 * RenewDescribeEuTipAlt item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class PeriodViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 periodTextView;

    public PeriodViewHolder(View view) {
        super(view);
        periodTextView = (ScalableTextView2) view.findViewById(R.id.h01);
    }

    @Override
    public final void bind(PrivilegeItem item) {
        // The cast requires the item to be a RenewDescribeEuTipAlt; any other PrivilegeItem throws
        // ClassCastException.
        RenewDescribeEuTipAlt renewDescribeEuTipAlt = (RenewDescribeEuTipAlt) item;
        SubInfo subInfo = renewDescribeEuTipAlt.subInfo;
        // A null subInfo leaves the text view with whatever text it already had.
        if (subInfo != null) {
            String startDateStr = Clock.formatDate(subInfo.subStartTime);
            String endDateStr = Clock.formatDate(subInfo.subEndTime);
            int renewalPeriod = subInfo.renewalPeriod;
            // A period of 1 uses the plain pu2 string. Other values use the w2 plural with the
            // period as quantity. For example, 3 selects the plural form for 3 and fills in 3, the
            // start date and the end date.
            this.periodTextView.setText(renewalPeriod == 1
                ? ResourceUtils4.getStringFormatted(R.string.pu2, Integer.valueOf(renewDescribeEuTipAlt.subInfo.renewalPeriod), startDateStr, endDateStr)
                : ResourceUtils4.getQuantityStringFormatted(R.plurals.w2, renewDescribeEuTipAlt.subInfo.renewalPeriod, Integer.valueOf(renewalPeriod), startDateStr, endDateStr));
        }
    }
}
