package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * CompoundButton check listener for the Notify Me toggle.
 *
 * When toggled on:
 *   - Sends callback via onCheckListener
 *   - Reveals the email input, the email id view and the email result view
 * When toggled off:
 *   - Sends callback via onUncheckListener
 *   - Hides the email input, the icon, the email id view and the email result view
 */
public final class NotifyMeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Mirrors the toggle state; set at the top of onCheckedChanged, before either listener runs.
     */
    public final NotifyMeView section;
    public final TuxIconView icon;

    public NotifyMeCheckListener(NotifyMeView section, TuxIconView icon) {
        this.section = section;
        this.icon = icon;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        section.setFlagUnused(isChecked);
        // The user action is updated before the listeners run, so they see the value for the new
        // state.
        section.setUserAction(isChecked ? "restock_inbox_email" : "only_restock_inbox");

        if (isChecked) {
            // Toggle turned ON: show email input and confirmations
            Function1<Boolean, Unit> onCheck = section.getOnCheckListener();
            if (onCheck != null) {
                // The check listener always gets true here; the uncheck listener takes no
                // argument. A null listener is skipped.
                onCheck.invoke(isChecked);
            }

            // 0 is View.VISIBLE and 8 is View.GONE throughout this method.
            ViewUtils.setViewVisibility(section.emailEditText, 0);

            View emailIdView = section.getPdpNotifyMeEmailIdFromXml();
            // The old visibility is read before it is changed so animateVisibility gets the real
            // old value; read afterwards it would get 0 and 0.
            int emailIdVisibility = emailIdView.getVisibility();
            emailIdView.setVisibility(0);
            AttachInfoRecomputeHelper.animateVisibility(
                    emailIdVisibility, 0, emailIdView);
            // The sp6 child inside the result view changes along with its parent.
            ViewUtils.setTextVisibility(0,
                    section.getPdpNotifyMeEmailIdResultFromXml()
                           .findViewById(R.id.sp6));

            View emailResultView = section.getPdpNotifyMeEmailIdResultFromXml();
            int emailResultVisibility = emailResultView.getVisibility();
            emailResultView.setVisibility(0);
            AttachInfoRecomputeHelper.animateVisibility(
                    emailResultVisibility, 0, emailResultView);
        } else {
            // Toggle turned OFF: hide email input and confirmations
            Function0<Unit> onUncheck = section.getOnUncheckListener();
            if (onUncheck != null) {
                onUncheck.invoke();
            }

            ViewUtils.setViewVisibility(section.emailEditText, 8);
            // Only the off branch touches the icon; nothing in this listener shows it again.
            ViewUtils.hideView(icon, 8);

            View emailIdView = section.getPdpNotifyMeEmailIdFromXml();
            int emailIdVisibility = emailIdView.getVisibility();
            emailIdView.setVisibility(8);
            AttachInfoRecomputeHelper.animateVisibility(
                    emailIdVisibility, 8, emailIdView);
            ViewUtils.setTextVisibility(8,
                    section.getPdpNotifyMeEmailIdResultFromXml()
                           .findViewById(R.id.sp6));

            View emailResultView = section.getPdpNotifyMeEmailIdResultFromXml();
            int emailResultVisibility = emailResultView.getVisibility();
            emailResultView.setVisibility(8);
            AttachInfoRecomputeHelper.animateVisibility(
                    emailResultVisibility, 8, emailResultView);
        }
    }
}
