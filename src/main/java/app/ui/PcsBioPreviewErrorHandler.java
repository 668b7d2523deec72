/*
 * Error consumer that hands each Throwable to the view model as a new state built from it, inside
 * a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.viewmodel.PcsServiceBioModeratorVM;

public final class PcsBioPreviewErrorHandler<T> implements Consumer2<Throwable> {
    public final PcsServiceBioModeratorVM viewModel;

    public PcsBioPreviewErrorHandler(PcsServiceBioModeratorVM pcsServiceBioModeratorVM) {
        this.viewModel = pcsServiceBioModeratorVM;
    }

    @Override
    public final void accept(Throwable th) {
        MethodTracer.begin("PcsServiceBioModeratorVM@31cd.fetchServicePlusPreview$2");
        // The throwable is wrapped in ThrowableToResultMapper and given to setState, so the error
        // reaches the view model as state rather than being rethrown.
        this.viewModel.setState(new ThrowableToResultMapper(th));
        MethodTracer.end("PcsServiceBioModeratorVM@31cd.fetchServicePlusPreview$2");
    }
}
