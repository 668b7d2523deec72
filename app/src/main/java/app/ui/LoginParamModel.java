/*
 * Parameter model for the login bridge call: two Boolean getters read the "args" and "keep_open"
 * keys, both marked as not required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface LoginParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "args", isGetter = true, required = false)
    Boolean getArgs();

    @BridgeProperty(keyPath = "keep_open", isGetter = true, required = false)
    Boolean getKeepOpen();
}
