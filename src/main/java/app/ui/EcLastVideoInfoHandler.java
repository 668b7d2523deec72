/*
 * Answers the ecLastVideoInfo bridge call from the related-product cache. It takes the first entry
 * of a cache snapshot and copies its video ID, author ID and product IDs into a
 * LastVideoInfoResult created for the caller's container. Missing data yields empty strings and an
 * empty list, and success is reported either way.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.model.RelatedProductInfo;

import org.jetbrains.annotations.NotNull;

import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class EcLastVideoInfoHandler extends BaseLastVideoInfoMethod {

    @Override
    public final void handle(
            @NotNull XBaseParamModel params,
            @NotNull CompletionBlock completion,
            @NotNull BridgeContext context) {
        // Only the first snapshot entry is used, and which entry that is follows the map's
        // iteration order.
        Map<String, RelatedProductInfo> cache =
                AnchorProductCache.relatedProductCache.snapshot();
        RelatedProductInfo info = null;
        if (cache != null) {
            Set<Map.Entry<String, RelatedProductInfo>> entries =
                    cache.entrySet();
            Map.Entry<String, RelatedProductInfo> first = null;
            if (entries != null) {
                first = ListUtils.getFirst(entries);
            }
            if (first != null) {
                info = first.getValue();
            }
        }
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // Without an SDK context the model is created with a null container ID.
        String containerID = null;
        if (sdkContext != null) {
            containerID = sdkContext.getContainerID();
        }
        LastVideoInfoResult result =
                ModelFactory.createModel(LastVideoInfoResult.class, containerID);

        String vid = null;
        if (info != null) {
            vid = info.videoId;
        }

        // The required fields get an empty string instead of null when there is no cached entry or
        // value.
        if (vid == null) {
            vid = "";
        }
        result.setItemId(vid);
        String author = null;
        if (info != null) {
            author = info.authorId;
        }
        if (author == null) {
            author = "";
        }
        result.setAuthorID(author);
        ArrayList<String> productIdStrings = new ArrayList<>();
        if (info != null) {
            AbstractSequentialList productIds = info.productIdList;
            if (productIds != null) {
                // Each numeric ID is converted to long and written in decimal, so 7012345678
                // becomes "7012345678"; a null list leaves the result list empty.
                for (Number pid : (AbstractSequentialList<Number>) productIds) {
                    long rawId = pid.longValue();
                    String id = String.valueOf(rawId);
                    productIdStrings.add(id);
                }
            }
        }
        result.setProductId(productIdStrings);
        // Success is reported even when nothing was cached, with an empty message.
        completion.onSuccess(result, "");
    }
}
