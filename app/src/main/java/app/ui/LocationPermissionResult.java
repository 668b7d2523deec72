/*
 * Result model with one required boolean key, enable, bound through the annotated getter and
 * setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LocationPermissionResult extends XBaseResultModel
{
    @BridgeProperty(keyPath = "enable", isGetter = true, required = true)
    Boolean getEnable();

    @BridgeProperty(keyPath = "enable", isGetter = false, required = true)
    void setEnable(Boolean enable);
}
