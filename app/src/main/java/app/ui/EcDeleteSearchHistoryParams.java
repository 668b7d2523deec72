/*
 * Typed view of the ecDeleteSearchHistory arguments: each getter reads the bridge key named in its
 * annotation, with enterFrom and type required and keyword optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface EcDeleteSearchHistoryParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "keyword", required = false)
    String getKeyword();

    /**
     * type arrives as a generic Number, so callers pick the numeric conversion they need.
     */
    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    Number getType();
}
