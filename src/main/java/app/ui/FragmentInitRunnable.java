/*
 * Runs the fragment's page-state binding for a captured PgcUiData inside a named trace section.
 * Errors that ExceptionFilter marks as ignorable are swallowed, and all others propagate.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;

public final class FragmentInitRunnable implements Runnable {
    public final SubPackageMultiMonthFragment fragment;
    public final PgcUiData uiData;

    public FragmentInitRunnable(PgcUiData uiData, SubPackageMultiMonthFragment fragment) {
        super();
        this.fragment = fragment;
        this.uiData = uiData;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubPackageMultiMonthFragment@dc98.initView$9$1");
        try {
            fragment.bindPageState(uiData, false);
        } catch (Throwable e) {
            // An ignorable error is dropped here, so the trace end below still runs and the page
            // keeps whatever state it had before the failure.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SubPackageMultiMonthFragment@dc98.initView$9$1");
    }
}
