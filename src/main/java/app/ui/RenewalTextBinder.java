/*
 * A one-argument Kotlin callback that receives a MultiMonthPackageState and fills the holder's
 * ability view with a renewal text. When sub info is present, it formats the start and end times,
 * picks a singular string for a period of 1 or a plural string otherwise, and sets the text. It
 * shows the view only when the state is renewing and renewal info is enabled. With no sub info,
 * the view is left untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenewalTextBinder extends LambdaBase implements Function1 {
    public final SubPackageViewHolder2 holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MultiMonthPackageState state = (MultiMonthPackageState) obj;
        SubInfo subInfo = state.subInfo;
        if (subInfo != null) {
            String startTime = ClockUtil.formatTime(subInfo.subStartTime);
            // The result is discarded. The call only throws if formatTime returned null.
            startTime.toString();
            String endTime = ClockUtil.formatTime(subInfo.subEndTime);
            endTime.toString();
            int renewalPeriod = subInfo.renewalPeriod;
            // A period of 1 uses R.string.pu2. A period of 3, for example, uses R.plurals.w2 with
            // quantity 3. Both receive the period, start and end as format arguments.
            String text = renewalPeriod == 1
                    ? ResourceUtils4.getStringFormatted(R.string.pu2, Integer.valueOf(renewalPeriod), startTime, endTime)
                    : ResourceUtils4.getQuantityStringFormatted(R.plurals.w2, renewalPeriod,
                    Integer.valueOf(renewalPeriod), startTime, endTime);
            // The text is set even when the view is hidden next, so it is already filled if a
            // later state shows it.
            this.holder.abilityView.setText(text);
            // Both flags must be true. Any other combination hides the view.
            if (state.isRenewing && state.showRenewalInfo) {
                ScalableTextView2 textView = this.holder.abilityView;
                if (textView != null) {
                    ViewUtils.setVisible(textView);
                }
            } else {
                ScalableTextView2 textView = this.holder.abilityView;
                if (textView != null) {
                    ViewUtils.setGone(textView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RenewalTextBinder(SubPackageViewHolder2 subPackageViewHolder2) {
        // Arity 1 matches Function1.
        super(1);
        this.holder = subPackageViewHolder2;
    }
}
