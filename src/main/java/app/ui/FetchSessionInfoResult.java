/*
 * Declares the bridge result model for session info: an info map and an idExisted flag. Each has a
 * getter and a setter mapped to the same key, and both are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModel
public interface FetchSessionInfoResult extends XBaseResultModel {

    @BridgeModelKey(
            keyPath = "info",
            isGetter = true,
            required = true
    )
    Map<String, Object> getInfo();

    @BridgeModelKey(
            keyPath = "info",
            isGetter = false,
            required = true
    )
    void setInfo(Map<String, ? extends Object> info);

    @BridgeModelKey(
            keyPath = "idExisted",
            isGetter = true,
            required = true
    )
    Boolean getIdExisted();

    @BridgeModelKey(
            keyPath = "idExisted",
            isGetter = false,
            required = true
    )
    void setIdExisted(Boolean idExisted);
}
