/*
 * Parameter model for the newTaskState bridge call. stateName, version and minAppVersion are
 * required, while comment and parameter may be absent. NewTaskStateHandler converts version and
 * minAppVersion with longValue() and passes the other three values through unchanged.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface NewTaskStateParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    java.lang.String getComment();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    java.lang.String getParameter();

    @BridgeProperty(isGetter = true, keyPath = "stateName", required = true)
    java.lang.String getStateName();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    java.lang.Number getVersion();
}
