/*
 * Nested model carrying the required isFavorite flag of the favoriteReq object.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FavoriteRequest extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "isFavorite", required = true)
    boolean isFavorite();
}
