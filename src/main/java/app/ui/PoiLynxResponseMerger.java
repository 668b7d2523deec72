/*
 * Merges two lynx detail responses. When both are PoiDetailLynxResponse, it returns a copy of the
 * current one whose attached-data map also maps the latest response's instanceId to its
 * businessData. Any other pair returns current unchanged and ignores latest. The merge window
 * reported by getMergeTimeoutMs is 60000 ms.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiLynxResponseMerger implements ComponentSpec2<PoiDetailApi.PoiDetailLynxResponse> {

    @Override
    public final Class<PoiDetailApi.PoiDetailLynxResponse> getDataClass() {
        return PoiDetailApi.PoiDetailLynxResponse.class;
    }

    @Override
    public final int getMergeTimeoutMs() {
        // 1000 * 60 = 60000 ms, which is one minute.
        return 1000 * 60;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData current, BaseComponentData latest) {
        if (current instanceof PoiDetailApi.PoiDetailLynxResponse &&
            latest instanceof PoiDetailApi.PoiDetailLynxResponse) {
            // Insertion order is kept, so the current entries come first and the latest entry
            // comes last. If the latest id is already a key, its value is replaced but it keeps
            // its original position.
            final HashMap<String, String> finalAttachedDataMap = new LinkedHashMap<>();
            final PoiDetailApi.PoiDetailLynxResponse currentResponse = (PoiDetailApi.PoiDetailLynxResponse) current;
            Map<String, String> attachedDataList = currentResponse.getAttachedDataList();
            if (attachedDataList != null) {
                // A null attached map on current is treated as empty, not as an error.
                finalAttachedDataMap.putAll(attachedDataList);
            }

            PoiDetailApi.PoiDetailLynxResponse latestResponse = (PoiDetailApi.PoiDetailLynxResponse) latest;
            String latestInstanceId = latestResponse.instanceId;
            // A null id becomes the empty-string key. Successive merges of responses with no id
            // therefore overwrite one another under "".
            if (latestInstanceId == null) {
                latestInstanceId = "";
            }
            String latestBusinessData = latestResponse.getBusinessData();
            if (latestBusinessData == null) {
                latestBusinessData = "";
            }
            // Example: current attached {"a": "x"}, latest id "b" with data "y", gives {"a": "x",
            // "b": "y"}. A null businessData is stored as "".
            finalAttachedDataMap.put(latestInstanceId, latestBusinessData);
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("append data current: ").append(currentResponse.instanceId).append(", latest: ").append(latestResponse.instanceId));
            // The copy keeps current's url, businessData and showBottomBarWhenDisappear. Only the
            // attached map reflects latest, so the latest response's own url and flags are
            // dropped.
            current = currentResponse.copy(currentResponse.url, currentResponse.businessData, currentResponse.showBottomBarWhenDisappear, finalAttachedDataMap);
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("append data,instanceId:").append(current.instanceId).append(",attachedDataList :").append(finalAttachedDataMap));
        }

        return current;
    }
}
