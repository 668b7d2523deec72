/*
 * Drives the countdown text on the half-page order submit button. On each tick it measures the
 * time left to a fixed wall-clock deadline and redraws the button label. Once the deadline passes,
 * it cancels the widget's timer and tells the view model that the promotion has ended. The widget
 * holds the timer in its countDownTimer field, which onFinish clears.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.HalfPageOrderSubmitBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OspPlaceOrderButton;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlaceOrderButtonStyle;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceOrderCountDownTimer extends CountDownTimer {
    /**
     * Absolute deadline in wall-clock milliseconds, compared with System.currentTimeMillis on each
     * tick.
     */
    public final long endTimeMillis;
    /**
     * Prefix and suffix texts are passed to SellingPointTextBuilder around the remaining time; a
     * non-null prefix also allows the icon reset.
     */
    public final String prefix;
    public final HalfPageOrderSubmitBottomWidget widget;
    public final String suffix;

    public PlaceOrderCountDownTimer(long j, String str, HalfPageOrderSubmitBottomWidget halfPageOrderSubmitBottomWidget, String str2, long j2) {
        // The duration j2 only bounds how long ticks keep coming, one every 1000 ms; the shown
        // time is always derived from endTimeMillis.
        super(j2, 1000L);
        this.endTimeMillis = j;
        this.prefix = str;
        this.widget = halfPageOrderSubmitBottomWidget;
        this.suffix = str2;
    }

    @Override
    public final void onFinish() {
        this.widget.countDownTimer = null;
    }

    @Override
    public final void onTick(long j) {
        // The tick's own millisUntilFinished is ignored. Example: a deadline of 100000 at time
        // 40000 gives remaining 60000; 0 or less takes the ending path.
        long remaining = this.endTimeMillis - System.currentTimeMillis();
        if (remaining > 0L) {
            // Under FeatureFlag23 with a prefix, the start icon of button pzw is set to 0 before
            // the text is drawn.
            if (FeatureFlag23.isEnabled() && this.prefix != null) {
                ((TuxButton) this.widget.getRootView().findViewById(R.id.pzw)).setButtonStartIcon(0);
            }
            TextView textView = (TextView) this.widget.getRootView().findViewById(R.id.pzw);
            Context context = this.widget.getContext_2();
            PlaceOrderButtonStyle buttonStyle = null;
            // Without a widget context, the application context from IApplicationDependencyService
            // is used.
            if (context == null) {
                IECommerceHostService iApplicationDependencyService;
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.INSTANCE.init();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    iApplicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                    boolean z = iApplicationDependencyService != null;
                    EcomSaasReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                            iApplicationDependencyService != null ? iApplicationDependencyService.getClass().getName() : null, z);
                } else {
                    ServiceLocator.INSTANCE.init();
                    iApplicationDependencyService = ServiceLocator.REGISTRY.getService(IApplicationDependencyService.class);
                }
                context = ((IApplicationDependencyService) iApplicationDependencyService).getApplicationContext();
            }
            Long remainingMillis = remaining;
            BillInfoData billInfoData = this.widget.getViewModel().billInfoData;
            if (billInfoData != null) {
                OspPlaceOrderButton ospPlaceOrderButton = billInfoData.ospPlaceOrderButton;
                if (ospPlaceOrderButton != null) {
                    // The style stays null when the bill info or its place-order button is
                    // missing.
                    buttonStyle = ospPlaceOrderButton.buttonStyle;
                }
            }
            textView.setText(SellingPointTextBuilder.buildText(context, this.prefix, this.suffix, remainingMillis, buttonStyle, null, null, null, false, null));
            return;
        }
        CountDownTimer countDownTimer = this.widget.countDownTimer;
        if (countDownTimer != null) {
            // Cancels the timer stored on the widget, which may be this one, so no further ticks
            // arrive.
            countDownTimer.cancel();
        }
        // Pushes a ChangeInfo of type PROMOTION_ACTIVITY_END into the view model state.
        OrderSubmitAssemViewModel.updateState(this.widget.getViewModel(), false, false, null, false, false, false, null, null, null, false, null,
                null, new ChangeInfo(ChangeType.PROMOTION_ACTIVITY_END.getValue(), null, null, null), null, null, null, null,
                null, null, null, 4186111);
    }
}
