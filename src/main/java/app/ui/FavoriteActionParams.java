/*
 * Parameter model for ec_action: a required type limited by BridgeEnumKey to four listed strings,
 * and an optional favoriteReq decoded into FavoriteRequest.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface FavoriteActionParams extends XBaseParamModel {
    @BridgeEnumKey(option = {"share", "favoire", "addToCart", "buyNow"})
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "type", required = true)
    String getType();

    @BridgeProperty(isGetter = true, keyPath = "favoriteReq", nestedClassType = FavoriteRequest.class, required = false)
    FavoriteRequest getFavoriteReq();
}
