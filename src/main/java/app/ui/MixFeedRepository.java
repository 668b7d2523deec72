/*
 * Chooses between a configurable endpoint and a fixed endpoint for two calls, feed fetch and
 * impression write. When the config gives extra params for a call, the request object is turned
 * into a map through JSON, those params are laid over it, and the result is posted to the
 * configured path. Otherwise, or when the path fails validation, the merged map is empty or the
 * path call returns null, the typed request goes to the fixed endpoint. Both methods return the
 * API's observable without subscribing to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedRequest;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedResponse;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.MixFeedApiConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.MixFeedApiConfigModel;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.WriteImpressionRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MixFeedRepository implements Operator2 {
    public final MixFeedDataSource source;

    public MixFeedRepository(MixFeedDataSource mixFeedDataSource) {
        this.source = mixFeedDataSource;
    }

    public final Observable4 fetchFeed(CommonFeedRequest commonFeedRequest, MixFeedApiConfig mixFeedApiConfig) {
        MixFeedApiConfigModel fetchFeed;
        Map<String, Object> requestParams;
        // A null config, a null fetch-feed entry or null params in that entry skips straight to
        // fetchGenericFeed below.
        if (!(mixFeedApiConfig == null || (fetchFeed = mixFeedApiConfig.getFetchFeed()) == null || (requestParams = fetchFeed.getRequestParams()) == null)) {
            MixFeedDataSource mixFeedDataSource = this.source;
            String path = mixFeedApiConfig.getFetchFeed().getPath();
            // getClass only forces a null check on the data source; the source is not used
            // otherwise.
            mixFeedDataSource.getClass();
            // Request fields first, then the configured extra parameters on top
            Map mergeRequestParams;
            try {
                // LinkedHashMap keeps insertion order, so config params replace request fields
                // with the same name. Example: request {count: 10} with params {count: 20, scene:
                // 1} merges to {count: 20, scene: 1}.
                LinkedHashMap<String, Object> merged = new LinkedHashMap<>();
                mergeRequestParams = merged;
                // Round-trips the request through JSON to get its fields as a map; a null map
                // leaves only the config params.
                HashMap<String, Object> requestFields = JsonUtils.toHashMap(JsonUtils.toJson(commonFeedRequest));
                if (requestFields != null) {
                    merged.putAll(requestFields);
                }
                merged.putAll(requestParams);
            } catch (Throwable th) {
                mergeRequestParams = MapUtilsKt.emptyMap();
            }
            SchemaValidator.INSTANCE.getClass();
            // The path must pass validation and the merged map must be non-empty; if the path call
            // returns a null observable, the code also falls through.
            if (SchemaValidator.isValidPath(path) && !mergeRequestParams.isEmpty()) {
                MixFeedApi2.FACTORY.getClass();
                Observable4<CommonFeedResponse> fetchFeedByPath = OecApiClient.apiCreator.create(MixFeedApi2.class).fetchFeedByPath(mergeRequestParams, path);
                if (fetchFeedByPath != null) {
                    return fetchFeedByPath;
                }
            }
        }
        // Fallback: sends the typed request unchanged to the fixed generic-feed endpoint.
        MixFeedApi2.FACTORY.getClass();
        return OecApiClient.apiCreator.create(MixFeedApi2.class).fetchGenericFeed(commonFeedRequest);
    }

    /**
     * Same steps as fetchFeed, driven by the impression-write entry of the config, with
     * writeImpression as the fallback.
     */
    public final Observable4 submitImpression(WriteImpressionRequest writeImpressionRequest, MixFeedApiConfig mixFeedApiConfig) {
        MixFeedApiConfigModel impressionWrite;
        Map<String, Object> requestParams;
        if (!(mixFeedApiConfig == null || (impressionWrite = mixFeedApiConfig.getImpressionWrite()) == null || (requestParams = impressionWrite.getRequestParams()) == null)) {
            MixFeedDataSource mixFeedDataSource = this.source;
            String path = mixFeedApiConfig.getImpressionWrite().getPath();
            mixFeedDataSource.getClass();
            // Request fields first, then the configured extra parameters on top
            Map mergeRequestParams;
            try {
                LinkedHashMap<String, Object> merged = new LinkedHashMap<>();
                mergeRequestParams = merged;
                HashMap<String, Object> requestFields = JsonUtils.toHashMap(JsonUtils.toJson(writeImpressionRequest));
                if (requestFields != null) {
                    merged.putAll(requestFields);
                }
                merged.putAll(requestParams);
            } catch (Throwable th) {
                mergeRequestParams = MapUtilsKt.emptyMap();
            }
            SchemaValidator.INSTANCE.getClass();
            if (SchemaValidator.isValidPath(path) && !mergeRequestParams.isEmpty()) {
                MixFeedApi2.FACTORY.getClass();
                Observable4<Response<Object>> writeImpressionByPath = OecApiClient.apiCreator.create(MixFeedApi2.class).writeImpressionByPath(mergeRequestParams, path);
                if (writeImpressionByPath != null) {
                    return writeImpressionByPath;
                }
            }
        }
        MixFeedApi2.FACTORY.getClass();
        return OecApiClient.apiCreator.create(MixFeedApi2.class).writeImpression(writeImpressionRequest);
    }
}
