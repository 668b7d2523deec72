/*
 * Bridge parameter model for a console call, with a required "event" string and an optional
 * "params" string read through annotated getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ConsoleParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "event", isGetter = true, required = true)
    String getEvent();

    @BridgeProperty(keyPath = "params", isGetter = true, required = false)
    String getParams();
}
