/*
 * Error consumer for the preview load: it casts the received value to Throwable and hands the view
 * model a ThrowableStateLambda capturing it, all inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

public final class PreviewErrorConsumer<T> implements Consumer {
    public final PcsServiceBioVMV2 viewModel;

    public PreviewErrorConsumer(PcsServiceBioVMV2 pcsServiceBioVMV2) {
        this.viewModel = pcsServiceBioVMV2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsServiceBioVMV2@fd39.loadServicePlusPreview$2");
        Throwable th = (Throwable) obj;
        viewModel.setState(new ThrowableStateLambda(th));
        TraceLogger.end("PcsServiceBioVMV2@fd39.loadServicePlusPreview$2");
    }
}
