package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Both ids arrive as required strings; the handler parses them to long and rejects any that end up
 * 0.
 */
@ParamModelMarker
public interface RemoveCurrentBulletinItemParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();

    @BridgeParam(isGetter = true, keyPath = "itemId", required = true)
    String getItemId();
}
