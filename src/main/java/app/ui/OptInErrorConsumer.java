/*
 * Error path of the opt-in request: resets the state's third field to false, reports an OPT_IN
 * page failure with the throwable, and shows an error toast, all inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

public final class OptInErrorConsumer<T> implements Consumer2 {
    public final OneStopPageVM viewModel;

    public OptInErrorConsumer(OneStopPageVM oneStopPageVM) {
        this.viewModel = oneStopPageVM;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("OneStopPageVM@272c.optInToLeads$3");
        Throwable th = (Throwable) obj;
        this.viewModel.setState(new ClearOptInStateFunction());
        this.viewModel.reportPageResult(OneStopCardType.OPT_IN, th);
        ErrorToaster.showErrorSafe(DisplayUtils3.getHostContext(), th);
        TraceLogger.end("OneStopPageVM@272c.optInToLeads$3");
    }
}
