/*
 * Builds a GiftAssetData request from a model, a request type and an optional version.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public interface ResourceRequestFactory2 {

    GiftAssetData createRequest(AssetsModel model, int requestType, Integer version);

    boolean isReady(AssetsModel model, Integer version);
}
