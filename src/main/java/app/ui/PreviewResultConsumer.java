/*
 * Turns each preview load result into a view-model state change inside a trace section. A cached
 * result is handled only when autoLoad is false: it reports a named performance event, then sets
 * success or loading. A server result sets success or failure only if the page is not already in
 * LoadSuccess. An error result sets failure, and any other result type throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Pair;

import webcast.api.sub.SMBPreviewResponse;

public final class PreviewResultConsumer<T> implements Consumer {
    /**
     * When true, cached results are ignored and only server or error results change state.
     */
    public final boolean autoLoad;
    public final PcsServiceBioVMV2 viewModel;

    public PreviewResultConsumer(boolean z, PcsServiceBioVMV2 pcsServiceBioVMV2) {
        this.autoLoad = z;
        this.viewModel = pcsServiceBioVMV2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsServiceBioVMV2@fd39.loadServicePlusPreview$1");
        ErrorSource2 errorSource23 = (ErrorSource2) obj;
        if (errorSource23 instanceof DataFromCache) {
            if (!autoLoad) {
                DataFromCache dataFromCache = (DataFromCache) errorSource23;
                SmbPreviewData data = dataFromCache.data;
                SMBPreviewResponse.ResponseData responseData = data != null ? data.data : null;
                PcsServiceBioSource source = viewModel.getSource();
                // is_cache is 1 when response data exists and the source is absent, not an anchor,
                // or an anchor with displayable items; an anchor with none, or null response data,
                // reports 0.
                boolean z2 = (source == null || !source.isAnchor || SmbPreviewUtils.hasDisplayableItems(source.displayItems)) && (responseData != null);
                String str = "ServiceBioAudience";
                if (source != null && source.isAnchor) {
                    str = "ServiceBioAnchor";
                }
                int intValue;
                if (source != null && source.fragmentHashCode != null) {
                    intValue = source.fragmentHashCode;
                } else {
                    intValue = -1;
                }
                int i;
                // Event code 1006 for anchor sources and 1005 otherwise, a null source included.
                if (source != null && source.isAnchor) {
                    i = 1006;
                } else {
                    i = 1005;
                }
                HostService hostService = ReporterHolder.getHostService();
                if (hostService != null) {
                    String str2;
                    if (source == null || (str2 = source.showEntrance) == null) {
                        str2 = "";
                    }
                    hostService.onNamedEvent(str, new PerfEventWithName(intValue, i, str2, ServicePlusCommonKt.mutableMapOf(new Pair("is_cache", z2 ? "1" : "0"))));
                }
                // Cached data becomes LoadSuccess only when it has a displayable SKU and is
                // non-null; otherwise EmptyStateLambda sets LoadingStartEvent.
                if (SmbPreviewUtils.hasDisplayableSku(dataFromCache.data).isDataValid && dataFromCache.data != null) {
                    viewModel.setState(new PreviewSuccessStateLambda(errorSource23));
                } else {
                    viewModel.setState(new EmptyStateLambda());
                }
            }
        } else if (errorSource23 instanceof DataFromServer) {
            SmbPreviewDataValidity hasDisplayableSku = SmbPreviewUtils.hasDisplayableSku(((DataFromServer) errorSource23).data);
            // A server result never replaces a page already in LoadSuccess, such as one filled
            // from cache, so shown data is not swapped for a later failure.
            if (!(((PcsServiceBioVMStateV2) viewModel.getState()).pageState instanceof LoadSuccess)) {
                if (hasDisplayableSku.isDataValid) {
                    viewModel.setState(new CachedStateLambda(errorSource23));
                } else {
                    viewModel.setState(new PreviewFailureStateLambda(hasDisplayableSku));
                }
            }
        } else if (errorSource23 instanceof ErrorInfo) {
            viewModel.setState(new PreviewPendingStateLambda(errorSource23));
        } else {
            // Results must be one of the three handled kinds; anything else throws before the
            // trace end call.
            throw new NoWhenBranchException();
        }
        TraceLogger.end("PcsServiceBioVMV2@fd39.loadServicePlusPreview$1");
    }
}
