/*
 * Runnable that refreshes the fragment's package list from the captured UI data, with the call
 * wrapped between begin and end trace markers that use the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;

public final class MultiMonthInitRunnable implements Runnable {
    public final SubPackageMultiMonthFragment fragment;
    public final UiDataWithTips uiData;

    public MultiMonthInitRunnable(UiDataWithTips uiData, SubPackageMultiMonthFragment fragment) {
        this.fragment = fragment;
        this.uiData = uiData;
    }

     @Override
     public final void run(){
        TraceLogger.begin("SubPackageMultiMonthFragment@32ed.initView$9$1");
        try {
            fragment.refreshPackages(uiData, false);
        } catch (Throwable e) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, and execution
            // continues to the end marker. Any other throwable is rethrown, so end is not reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SubPackageMultiMonthFragment@32ed.initView$9$1");
     }
}
