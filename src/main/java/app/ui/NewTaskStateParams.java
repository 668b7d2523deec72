package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Input of newTaskState. stateName, version and minAppVersion are required; the handler turns both
 * numbers into longs.
 */
@BridgeParamAnnotation
public interface NewTaskStateParams extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "comment", required = false)
    java.lang.String getComment();

    @BridgeField(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeField(isGetter = true, keyPath = "parameter", required = false)
    java.lang.String getParameter();

    @BridgeField(isGetter = true, keyPath = "stateName", required = true)
    java.lang.String getStateName();

    @BridgeField(isGetter = true, keyPath = "version", required = true)
    java.lang.Number getVersion();
}
