/*
 * Click handler for the loading button on the error panel of the PGC package page. It calls
 * WalletErrorRouter.openGooglePlay with the button's context. It then reports a failed click
 * tagged "google_page" with the error code, showEntrance and the page params. Unlike
 * GooglePayClickListener, it reports no primary code.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageErrorAssem;

import java.util.List;
import java.util.Map;

public final class PgcGooglePayClickListener implements View.OnClickListener {
    public final LoadingIconButton button;
    public final SubPackageErrorAssem assem;
    public final ErrorInfo10 errorInfo;

    public PgcGooglePayClickListener(LoadingIconButton loadingIconButton, SubPackageErrorAssem subPackageErrorAssem, ErrorInfo10 errorInfo10) {
        this.button = loadingIconButton;
        this.assem = subPackageErrorAssem;
        this.errorInfo = errorInfo10;
    }

    @Override
    public final void onClick(View view) {
        List<AbsPaymentExceptionHandler2> list = WalletErrorRouter.handlers;
        WalletErrorRouter.openGooglePlay(this.button.getContext());
        // The default source may be null. showEntrance and params are then reported as null, and
        // the report is still sent.
        PackagePageState state = this.assem.getDefaultSource();
        Map map = null;
        String str = null;
        if (!(state == null || state.pageInfo == null)) {
            str = state.pageInfo.showEntrance;
        }
        ErrorInfo10 errorInfo2 = this.errorInfo;
        // A null error info gives a null code, not a default number.
        Integer valueOf = errorInfo2 != null ? Integer.valueOf(errorInfo2.errorCode) : null;
        PackagePageState state2 = this.assem.getDefaultSource();
        if (state2 != null) {
            map = state2.params;
        }
        SubscriptionReporter.reportFailedClick(valueOf, str, "google_page", map);
    }
}
