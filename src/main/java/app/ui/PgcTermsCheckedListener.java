/*
 * Keeps the component's isEnabled flag equal to the terms checkbox, which PgcBuyClickListener uses
 * to allow or block purchases. Only checking, not unchecking, also stamps firstTimestamp and logs
 * an agreement-checked event. That event carries the page entrance, the template info and the
 * checkbox setting's value.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;

public final class PgcTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSubscribeComponent component;
    public final PGCSubscriptionProductDetailWithTemplateInfo info;

    public PgcTermsCheckedListener(BottomSubscribeComponent component, PGCSubscriptionProductDetailWithTemplateInfo info) {
        this.component = component;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        BottomSubscribeComponent component = this.component;
        // Written on both check and uncheck. Unchecking clears the flag but leaves firstTimestamp
        // at its last value.
        component.isEnabled = isChecked;
        if (isChecked) {
            // Overwritten on every check, so the buy listener's sinceFirst counts from the latest
            // check. For example, checked at 10,000 and tapped at 12,500 gives 2,500 ms.
            component.firstTimestamp = System.currentTimeMillis();
            PackageUiState defaultSource = this.component.getDefaultSource();
            PackageDetail pageInfo;
            String showEntrance;
            if (defaultSource != null && (pageInfo = defaultSource.pageInfo) != null) {
                showEntrance = pageInfo.showEntrance;
            } else {
                showEntrance = null;
            }
            // With no info the template info is logged as null.
            PGCSubscriptionProductDetailWithTemplateInfo info = this.info;
            GuideTrackerPgc.reportAgreementChecked(showEntrance, info != null ? info.getTemplateInfo() : null, LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue());
        }
    }
}
