/*
 * Bridge parameter model with a single required field, type, read from the type key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface PageAnomalyParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    String getType();
}
