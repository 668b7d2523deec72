/*
 * Answers getAwemesFromPool by collecting one map per requested ID. IDs already held in
 * AwemePool.rawResponseById are used as stored. For the others, the Aweme object is serialized to
 * JSON, parsed back into a map and passed through PatchDataBuilder2.getBaseData. The returned
 * entries are cached in rawResponseById under their aid and appended to the reply. The combined
 * list goes out through the completion block, and any throwable raised on the way is reported as
 * code -1 instead.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class GetAwemesFromPoolMethod extends GetAwemesFromPoolMethodBase {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        AwemeIdsParamModel awemeIdsParamModel = (AwemeIdsParamModel) model;
        // Holds maps taken straight from the raw-response cache. Converted maps are appended after
        // them, so cached entries come first in the reply whatever the request order was.
        ArrayList arrayList = new ArrayList();
        // Holds maps rebuilt from Aweme objects that had no usable cached response; they still
        // have to pass through getBaseData before they are returned.
        ArrayList arrayList2 = new ArrayList();
        Object result;
        try {
            for (String str : awemeIdsParamModel.getAwemeIDs()) {
                Map map = (Map) ((Map) AwemePool.rawResponseById.getValue()).get(str);
                // A null or empty cached map counts as a miss and falls back to the Aweme lookup.
                // An ID found in neither place is skipped without any error.
                if (map != null && !map.isEmpty()) {
                    arrayList.add(map);
                } else {
                    Aweme awemeById = AwemePool.getAwemeById(str);
                    if (awemeById != null) {
                        arrayList2.add((Map) GsonHelper2.getGson().fromJson(JsonMapUtils6.toJson(awemeById), new ObjectMapTypeToken().getType()));
                    }
                }
            }
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            HybridContext hybridContext = HybridContextRegistry.getHybridContext(bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null);
            Object baseData = PatchDataBuilder2.getBaseData(hybridContext, arrayList2);
            // If getBaseData returns anything other than a List, the reply holds only the cached
            // maps.
            List<Map<String, Object>> list = baseData instanceof List ? (List) baseData : null;
            if (list != null) {
                for (Map map2 : list) {
                    Object obj = map2 != null ? map2.get("aid") : null;
                    String str2 = "";
                    // An entry with no string aid, or a blank one, is still returned but is not
                    // cached, so a later request for it rebuilds it again.
                    String str3 = obj instanceof String ? (String) obj : str2;
                    if (!StringsKt.isBlank(str3)) {
                        ((Map) AwemePool.rawResponseById.getValue()).put(str3, map2);
                    }
                    arrayList.add(map2);
                }
            }
            BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
            XBaseModel baseResultModel = ModelFactory.create(AwemesResultModel.class, bridgeSdkContext2 != null ? bridgeSdkContext2.getContainerID() : null);
            ((AwemesResultModel) baseResultModel).setAwemes(arrayList);
            // onSuccess runs inside the try, so an exception thrown by it is also caught and
            // reported through the same completion block.
            completionBlock.onSuccess((XBaseResultModel) baseResultModel, "");
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th2) {
            result = new ResultFailure(th2);
            ResultCompat.constructor_impl(result);
        }
        // result is Unit after a normal run or a ResultFailure wrapping the caught throwable; only
        // the failure yields a non-null exception here.
        Throwable exceptionOrNull = ResultCompat.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message == null) {
                message = "fetch aweme fail";
            }
            BridgeErrorHelper.reportError(completionBlock, -1, message, null, 4);
        }
    }
}
