/*
 * Bridge parameter model: a required list of ClientKeyModel entries under clientKeyList, plus a
 * required enterFrom string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface PreloadKeysParamModel extends XBaseParamModel {
    @BridgeKey(isGetter = true, keyPath = "clientKeyList", required = true, nestedClassType = ClientKeyModel.class)
    List<ClientKeyModel> getClientKeyList();

    @BridgeKey(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();
}
