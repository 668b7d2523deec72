/*
 * Observes one meta-data fetch and passes each result to the view model. On error it posts a
 * response with no data and code -1. On success it posts the response. If that response was read
 * from the disk cache, it starts a remote fetch with the same schema data, error listener,
 * parameters and callback, so the cached result is followed by a network one. Whenever the body is
 * present it also calls prefetchIfOnline. This observer never invokes the callback itself; it only
 * forwards it.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetaDataFetchObserver implements ResultObserver3 {
    public final MinisViewModel viewModel;
    public final SchemaParserData schemaParserData;
    public final MinisErrorListener errorListener;
    public final LinkedHashMap<String, String> params;
    public final Function1<NetworkResponse<MinisMetaResp>, Unit> callback;

    public MetaDataFetchObserver(MinisViewModel minisViewModel, SchemaParserData schemaParserData, MinisErrorListener minisErrorListener, LinkedHashMap<String, String> linkedHashMap, Function1<? super NetworkResponse<MinisMetaResp>, Unit> function1) {
        this.viewModel = minisViewModel;
        this.schemaParserData = schemaParserData;
        this.errorListener = minisErrorListener;
        this.params = linkedHashMap;
        // The unchecked cast narrows the wildcard function type so it can be passed unchanged to
        // fetchMetaDataRemote.
        this.callback = (Function1<NetworkResponse<MinisMetaResp>, Unit>) (Function1) function1;
    }

    @Override
    public final void onError(Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("fetchMetaData, onError:").append(th));
        // The error is posted as a response with no data instead of being rethrown, so view-model
        // observers see the failure as an ordinary result.
        this.viewModel.postResponse(new NetworkResponse(null, -1, false, null, false));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The disposable is not kept, so this observer cannot cancel the fetch.
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    @Override
    public final void onSuccess(Object obj) {
        NetworkResponse networkResponse = (NetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        this.viewModel.postResponse(networkResponse);
        // A response that is not marked as coming from the disk cache starts no further fetch from
        // here.
        if (networkResponse.dataSourceFromDiskCache) {
            this.viewModel.fetchMetaDataRemote(this.schemaParserData, this.errorListener, this.params, this.callback);
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("fetchMetaData, onSuccess, data:").append(networkResponse.data).append(", dataSourceFromDiskCache:").append(networkResponse.dataSourceFromDiskCache);
        StringBuilderUtils.log(builder);
        MinisMetaResp minisMetaResp = (MinisMetaResp) networkResponse.data;
        // Prefetch runs for both cached and remote data whenever a body is present; a null body
        // skips it.
        if (minisMetaResp != null) {
            MinisViewModel minisViewModel = this.viewModel;
            SchemaParserData schemaParserData = this.schemaParserData;
            minisViewModel.getClass();
            MinisViewModel.prefetchIfOnline(minisMetaResp, schemaParserData);
        }
    }
}
