/*
 * Retry handler for the PGC package error panel. When the page type is known, it stamps retryTime
 * and hides contentGroup. It updates the view model state with DefaultFlagStateCopierB, reports a
 * fetch, and sends a fetch action. Last, it reports a failed click tagged "retry".
 * PgcPackageErrorStateLambda shows contentGroup again if the next state still carries an error.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageErrorAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.Map;

public final class PgcRetryClickListener implements View.OnClickListener {
    public final SubPackageErrorAssem assem;
    public final ErrorInfo10 errorInfo;

    public PgcRetryClickListener(SubPackageErrorAssem subPackageErrorAssem, ErrorInfo10 errorInfo10) {
        this.assem = subPackageErrorAssem;
        this.errorInfo = errorInfo10;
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
        // A null or UNKNOWN page type makes the click do nothing. No state change, fetch or report
        // happens.
        if (pageType18 != PageType18.UNKNOWN && pageType18 != null) {
            PackagePageState state2 = this.assem.getDefaultSource();
            if (state2 != null) {
                // retryTime is written straight onto the state object returned by
                // getDefaultSource, and is skipped when that source is null.
                state2.retryTime = System.currentTimeMillis();
            }
            ViewGroup viewGroup = this.assem.contentGroup;
            if (viewGroup != null) {
                // Hides the error panel before the new request, so the old error text is not shown
                // while the fetch runs.
                LiveUtilsKt.setGone(viewGroup);
            }
            AssemVMLazy lazy = this.assem.vmLazy;
            // The state update is applied before the fetch action is sent below.
            lazy.getValue().setState(new DefaultFlagStateCopierB());
            PackagePageState state3 = this.assem.getDefaultSource();
            if (state3 == null || state3.pageInfo == null) {
                str = null;
            } else {
                str = state3.pageInfo.showEntrance;
            }
            PackagePageState state4 = this.assem.getDefaultSource();
            // The fetch report goes out before the action is sent. Null page info or params are
            // reported as null.
            SubscriptionReporter.reportFetch(str, "sub_package_error_assem", "retry", state4 != null ? state4.params : null);
            SubPackagePageAssemVM value = (SubPackagePageAssemVM) this.assem.vmLazy.getValue();
            PackagePageState state5 = this.assem.getDefaultSource();
            // The action takes the current pageInfo, or null, and Boolean.FALSE. The default
            // source is read again here rather than reused from earlier reads.
            value.sendAction(PgcPackagePageAction.fetch(state5 != null ? state5.pageInfo : null, Boolean.FALSE));
            PackagePageState state6 = this.assem.getDefaultSource();
            String str5 = null;
            if (!(state6 == null || state6.pageInfo == null)) {
                str5 = state6.pageInfo.showEntrance;
            }
            ErrorInfo10 errorInfo2 = this.errorInfo;
            // Only the error code is reported. A null error info gives a null code.
            Integer valueOf = errorInfo2 != null ? Integer.valueOf(errorInfo2.errorCode) : null;
            PackagePageState state7 = this.assem.getDefaultSource();
            if (state7 != null) {
                map = state7.params;
            }
            SubscriptionReporter.reportFailedClick(valueOf, str5, "retry", map);
        }
    }
}
