/*
 * Retry handler for the subscription package error panel. When the page type is known, it stamps
 * retryTime and hides the error container. It updates the view model state with
 * DefaultFlagStateCopierA, logs a fetch, and sends a PackagePageAction fetch. It then logs a
 * failed click tagged "retry" with the primary and error codes. PackageErrorStateLambda shows the
 * container again if the refetched response carries an error.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageErrorAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.Map;

public final class RetryClickListener6 implements View.OnClickListener {
    public final SubPackageErrorAssem assem;
    public final DetailedErrorInfo errorInfo;

    public RetryClickListener6(SubPackageErrorAssem subPackageErrorAssem, DetailedErrorInfo detailedErrorInfo) {
        this.assem = subPackageErrorAssem;
        this.errorInfo = detailedErrorInfo;
    }

    @Override
    public final void onClick(View view) {
        String str;
        PageType18 pageType18;
        PackagePageState state = this.assem.getDefaultSource();
        Map map = null;
        if (state != null) {
            pageType18 = state.pageType;
        } else {
            pageType18 = null;
        }
        // A null or UNKNOWN page type turns the click into a no-op, with no fetch and no logging.
        if (pageType18 != PageType18.UNKNOWN && pageType18 != null) {
            PackagePageState state2 = this.assem.getDefaultSource();
            if (state2 != null) {
                // retryTime is set directly on the state returned by getDefaultSource, and only
                // when that source is non-null.
                state2.retryTime = System.currentTimeMillis();
            }
            ViewGroup viewGroup = this.assem.errorContainer;
            if (viewGroup != null) {
                // Hiding the panel first keeps the old error off screen while the new fetch runs.
                LiveUtilsKt.setGone(viewGroup);
            }
            AssemVMLazy lazy = this.assem.vmLazy;
            // The view model state is updated before the fetch action is sent, so the action sees
            // the updated state.
            lazy.getValue().setState(new DefaultFlagStateCopierA());
            PackagePageState state3 = this.assem.getDefaultSource();
            if (state3 == null || state3.pageInfo == null) {
                str = null;
            } else {
                str = state3.pageInfo.showEntrance;
            }
            PackagePageState state4 = this.assem.getDefaultSource();
            // The fetch event is logged before the action is sent. A null source gives a null
            // showEntrance and null params.
            SubscriptionEventLogger.logComboPageFetch(str, "sub_package_error_assem", "retry", state4 != null ? state4.params : null);
            SubPackagePageAssemVM value = (SubPackagePageAssemVM) this.assem.vmLazy.getValue();
            PackagePageState state5 = this.assem.getDefaultSource();
            // getDefaultSource is read again for pageInfo instead of reusing an earlier read.
            // FALSE is passed as the action's second argument.
            value.sendAction(PackagePageAction.fetch(state5 != null ? state5.pageInfo : null, Boolean.FALSE));
            PackagePageState state6 = this.assem.getDefaultSource();
            String str5 = null;
            if (!(state6 == null || state6.pageInfo == null)) {
                str5 = state6.pageInfo.showEntrance;
            }
            DetailedErrorInfo detailedErrorInfo2 = this.errorInfo;
            // A null error info gives null for both codes. Otherwise, both the primary code and
            // the error code are logged.
            Integer valueOf = detailedErrorInfo2 != null ? Integer.valueOf(detailedErrorInfo2.primaryCode) : null;
            DetailedErrorInfo detailedErrorInfo3 = this.errorInfo;
            Integer valueOf2 = detailedErrorInfo3 != null ? Integer.valueOf(detailedErrorInfo3.errorCode) : null;
            PackagePageState state7 = this.assem.getDefaultSource();
            if (state7 != null) {
                map = state7.params;
            }
            SubscriptionEventLogger.logComboPageFailedClick(valueOf, valueOf2, str5, "retry", map);
        }
    }
}
