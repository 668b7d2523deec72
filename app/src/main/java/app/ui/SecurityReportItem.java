/*
 * Element model for one security report entry, used as the nested item type of the data list in
 * SendSecuritySolutionV2Params. It carries the same keys as SendSecuritySolutionParams. Unlike the
 * param and result models, the interface has no bridge model annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface SecurityReportItem extends XBaseModel {

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "source" )
    String getSource();

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "target" )
    String getTarget();

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "channel" )
    String getChannel();

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "service" )
    String getService();

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "API" )
    String getAPI();

    @BridgeProperty( isGetter = true,  required = true,  keyPath = "timeCost" )
    Number getTimeCost();

    /**
     * Returns a primitive boolean, so the value can only be true or false.
     */
    @BridgeProperty( isGetter = true,  required = true,  keyPath = "needIntercept" )
    boolean getNeedIntercept();

    @BridgeProperty( isGetter = true,  required = false,  keyPath = "extra" )
    Map<String, Object> getExtra();

    @BridgeProperty( isGetter = true,  required = false,  keyPath = "payload" )
    Map<String, Object> getPayload();
}
