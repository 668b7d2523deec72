/*
 * Applies one UI state snapshot to the package fragment's labels when run from a handler. It works
 * in three independent steps. The offer label follows inOfferState. labelNine and labelTen follow
 * subscribed, together with whether the view model's current product detail is a seven-day free
 * trial. labelEight follows showBottomText. The product detail is read at run time, so it reflects
 * the view model's value when the task runs, not when it was posted, and every view is
 * null-checked so a missing one is skipped.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PgcPackageViewUpdater implements Runnable {

    public final UiDataBasic state;
    public final SubUpdowngradePackageFragment fragment;

    public PgcPackageViewUpdater(UiDataBasic uiDataBasic, SubUpdowngradePackageFragment fragment) {
        this.state = uiDataBasic;
        this.fragment = fragment;
    }

    public final void refreshViews() {
        // In offer state the label is shown and given the snapshot's offer text. Otherwise it is
        // hidden and its text is left as it was.
        if (this.state.inOfferState) {
            ScalableTextView2 scalableTextView2 = this.fragment.labelSeven;
            if (scalableTextView2 != null) {
                LiveUtilsKt.setVisible(scalableTextView2);
            }
            TextView textView = this.fragment.labelSeven;
            if (textView != null) {
                textView.setText(this.state.offerText);
            }
        } else {
            ScalableTextView2 scalableTextView2 = this.fragment.labelSeven;
            if (scalableTextView2 != null) {
                LiveUtilsKt.setGone(scalableTextView2);
            }
        }
        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        LiveData<PGCSubscriptionProductDetailWithTemplateInfo> productDetail;
        PGCSubscriptionProductDetailWithTemplateInfo value;
        if (upDowngradePackageViewModel != null && (productDetail = upDowngradePackageViewModel.productDetail) != null) {
            value = productDetail.getValue();
        } else {
            value = null;
        }
        // A null detail counts as not a free trial; the price text is still requested with the
        // possibly null value.
        boolean isFreeTrial7Days = value != null ? PgcSubscriptionHelper.isFreeTrial7Days(value) : false;
        String lastPhasePriceText = PgcSubscriptionHelper.getLastPhasePriceText(value);
        // Subscribed with a free trial shows both labels: labelNine gets the last-phase price
        // string and labelTen the renewal plural. Subscribed without one shows only labelNine with
        // the plural, for example quantity 3 with the argument 3, and hides labelTen. Not
        // subscribed hides both and leaves their text untouched.
        if (this.state.subscribed) {
            if (isFreeTrial7Days) {
                TextView textView2 = this.fragment.labelNine;
                if (textView2 != null) {
                    textView2.setText(DisplayUtils3.getStringFormatted(R.string.g0p, lastPhasePriceText));
                }
                TextView textView3 = this.fragment.labelTen;
                if (textView3 != null) {
                    textView3.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                }
                ScalableTextView2 scalableTextView22 = this.fragment.labelNine;
                if (scalableTextView22 != null) {
                    LiveUtilsKt.setVisible(scalableTextView22);
                }
                ScalableTextView2 scalableTextView23 = this.fragment.labelTen;
                if (scalableTextView23 != null) {
                    LiveUtilsKt.setVisible(scalableTextView23);
                }
            } else {
                TextView textView4 = this.fragment.labelNine;
                if (textView4 != null) {
                    textView4.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                }
                ScalableTextView2 scalableTextView24 = this.fragment.labelNine;
                if (scalableTextView24 != null) {
                    LiveUtilsKt.setVisible(scalableTextView24);
                }
                ScalableTextView2 scalableTextView25 = this.fragment.labelTen;
                if (scalableTextView25 != null) {
                    LiveUtilsKt.setGone(scalableTextView25);
                }
            }
        } else {
            ScalableTextView2 scalableTextView26 = this.fragment.labelNine;
            if (scalableTextView26 != null) {
                LiveUtilsKt.setGone(scalableTextView26);
            }
            ScalableTextView2 scalableTextView27 = this.fragment.labelTen;
            if (scalableTextView27 != null) {
                LiveUtilsKt.setGone(scalableTextView27);
            }
        }
        // When shown, labelEight is made visible and gets new text. A period
        // of 1 uses a fixed string, and other values the plural.
        if (this.state.showBottomText) {
            // Visibility is set only after the null check, and both branches return, so the hide
            // step below runs only when showBottomText is false.
            TextView textView5 = this.fragment.labelEight;
            if (textView5 != null) {
                LiveUtilsKt.setVisible(this.fragment.labelEight);
                textView5.setText(this.state.renewalPeriod == 1 ? DisplayUtils3.getStringResource(R.string.pva) : DisplayUtils3.getQuantityStringFormatted(R.plurals.th, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                return;
            }
            return;
        }
        ScalableTextView2 scalableTextView28 = this.fragment.labelEight;
        if (scalableTextView28 != null) {
            LiveUtilsKt.setGone(scalableTextView28);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The refresh runs inside a named trace section. A Throwable is passed to
        // ExceptionGuard.handle and is rethrown only when that call returns false.
        TraceLogger.begin("SubUpdowngradePackageFragment@d902.initView$4$3$1");
        try {
            refreshViews();
        } catch (Throwable e) {
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("SubUpdowngradePackageFragment@d902.initView$4$3$1");
    }
}
