/*
 * Click handler for the loading button on the subscription error panel. It first calls
 * SubscribeErrorRouter.openMarketPage with the button's context. It then logs a failed click
 * tagged "google_page". The log carries the error's primary code and error code, plus the page's
 * showEntrance and params.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageErrorAssem;

import java.util.List;
import java.util.Map;

public final class GooglePayClickListener implements View.OnClickListener {
    public final LoadingIconButton button;
    public final SubPackageErrorAssem assem;
    public final DetailedErrorInfo errorInfo;

    public GooglePayClickListener(LoadingIconButton loadingIconButton, SubPackageErrorAssem subPackageErrorAssem, DetailedErrorInfo detailedErrorInfo) {
        this.button = loadingIconButton;
        this.assem = subPackageErrorAssem;
        this.errorInfo = detailedErrorInfo;
    }

    @Override
    public final void onClick(View view) {
        List<AbsPaymentExceptionHandler> list = SubscribeErrorRouter.handlers;
        SubscribeErrorRouter.openMarketPage(this.button.getContext());
        // The assem's default source is read twice, once for showEntrance and once for params.
        // Either read may be null, and the logger then receives null for that value.
        PackagePageState state = this.assem.getDefaultSource();
        Map map = null;
        String str = null;
        if (!(state == null || state.pageInfo == null)) {
            str = state.pageInfo.showEntrance;
        }
        DetailedErrorInfo detailedErrorInfo = this.errorInfo;
        // When no error info was captured, both codes are passed as null rather than as a default
        // number.
        Integer valueOf = detailedErrorInfo != null ? Integer.valueOf(detailedErrorInfo.primaryCode) : null;
        DetailedErrorInfo detailedErrorInfo2 = this.errorInfo;
        Integer valueOf2 = detailedErrorInfo2 != null ? Integer.valueOf(detailedErrorInfo2.errorCode) : null;
        PackagePageState state2 = this.assem.getDefaultSource();
        if (state2 != null) {
            map = state2.params;
        }
        SubscriptionEventLogger.logComboPageFailedClick(valueOf, valueOf2, str, "google_page", map);
    }
}
