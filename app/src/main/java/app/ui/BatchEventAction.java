/*
 * Bridge model for one batch entry: a required method name and a required map of parameters, each
 * read through an annotated getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface BatchEventAction extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "methodName", required = true)
    String getMethodName();

    @BridgeProperty(isGetter = true, keyPath = "params", required = true)
    Map<String, Object> getParams();
}
