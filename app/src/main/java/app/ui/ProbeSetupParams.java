/*
 * Input model for probe setup, where domain and entrance are required keys and fp_session_id may
 * be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ProbeSetupParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "domain", required = true)
    String getDomain();


    @BridgeProperty(isGetter = true, keyPath = "entrance", required = true)
    String getEntrance();


    @BridgeProperty(isGetter = true, keyPath = "fp_session_id", required = false)
    String getFpSessionId();
}
