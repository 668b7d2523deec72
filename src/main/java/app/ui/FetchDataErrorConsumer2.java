/*
 * Error callback for the page fetch: it records the Throwable in the view model's state through
 * ErrorStateLambda, reports the main-page result with that error, then shows an error toast on the
 * host context, all inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

public final class FetchDataErrorConsumer2<T> implements Consumer2 {
    public final OneStopPageVM vm;

    public FetchDataErrorConsumer2(OneStopPageVM vm) {
        this.vm = vm;
    }

    @Override
    public final void accept(Object data) {
        TraceLogger.begin("OneStopPageVM@272c.fetchData$3");
        Throwable error = (Throwable) data;
        this.vm.setState(new ErrorStateLambda(error));
        this.vm.reportPageResult(OneStopCardType.MAIN_PAGE, error);
        ErrorToaster.showErrorSafe(DisplayUtils3.getHostContext(), error);
        TraceLogger.end("OneStopPageVM@272c.fetchData$3");
    }
}
