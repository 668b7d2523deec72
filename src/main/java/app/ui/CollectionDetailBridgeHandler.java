/*
 * Answers the getSeriesDetail bridge call by looking up a collection detail through
 * MiniDramaDetailOperator and returning only the requested top-level fields. The model is
 * serialized with Gson and parsed into a JSONObject. Each requested key that is present is copied
 * into an insertion-ordered map, which becomes the result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaDetailOperator;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class CollectionDetailBridgeHandler extends SeriesDetailBridgeMethod {
    @Override
    public final void handle(SeriesDetailParams params, CompletionBlock<SeriesDetailResult> completion, BridgeContext2 bridgeContext) {
        CollectionDetailModel collectionDetailModel;
        Object obj;

        List<String> keys = params.getKeys();
        String collectionId = params.getCollectionId();

        HashMap linkedHashMap = new LinkedHashMap();
        // When no operator loads, the model stays null, and every key lookup below ends in the
        // error path.
        MiniDramaDetailOperator operator = MiniDramaDetailOperatorLoader.load();

        if (operator != null) {
            // An id that does not parse as a long becomes 0, so the lookup still runs, with id 0.
            Long longValue = NumberParsingJvm.parseLongOrNull(collectionId);
            collectionDetailModel = operator.getCollectionDetail(longValue != null ? longValue.longValue() : 0L);
        } else {
            collectionDetailModel = null;
        }

        for (String key : keys) {
            try {
                // The model is serialized and parsed again for each key. A null model serializes
                // to the JSON text null, which the JSONObject constructor rejects, so that key is
                // reported as failed.
                obj = new JSONObject(GsonProviderHolder.getGson().getGson().toJson(collectionDetailModel)).opt(key);
            } catch (Exception e) {
                ErrorReporter5.report("get collection detail failed");
                obj = null;
            }

            // Absent or failed keys are skipped rather than stored as null. The map can therefore
            // hold fewer entries than were requested, for example 2 of 3.
            if (obj != null) {
                linkedHashMap.put(key, obj);
            }
        }

        SeriesDetailResult result = (SeriesDetailResult) ModelFactory.create(SeriesDetailResult.class, null);
        result.setCollectionDetailModel(linkedHashMap);
        // Success is reported even when the map is empty; this handler never calls the failure
        // path.
        completion.onSuccess(result, "");
    }
}
