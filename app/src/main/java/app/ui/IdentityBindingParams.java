/*
 * Declares the three required bridge inputs; each getter's keyPath names the incoming key it
 * reads, matching the params listed on IdentityBindingMethod's BridgeMethodInfo.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * The input parameters for {@link IdentityBindingMethod}.
 */
@EmptyMarkerAnnotation1
public interface IdentityBindingParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "enterFrom", required = true, isGetter = true)
    public String getEnterFrom();

    @BridgeProperty(keyPath = "enterMethod", required = true, isGetter = true)
    public String getEnterMethod();

    @BridgeProperty(keyPath = "isPasskeyCreated", required = true, isGetter = true)
    public boolean isPasskeyCreated();
}
