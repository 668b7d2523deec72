/*
 * Runnable that calls TF2 on a bottom toast view model with the held fragment inside a named trace
 * section; failures the exception filter marks as ignorable are swallowed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM;

public final class CreateToastTask implements Runnable {
    public final Fragment fragment;
    public final BottomToastVM viewModel;

    public CreateToastTask(BottomToastVM vm, Fragment fragment) {
        this.viewModel = vm;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BottomToastVM@7c6.createToast$1");
        try {
            this.viewModel.TF2(this.fragment);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        // Reached after success or an ignored failure; a rethrown failure leaves before this line.
        TraceLogger.end("BottomToastVM@7c6.createToast$1");
    }
}
