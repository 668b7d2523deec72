/*
 * Bridge parameter model for the prefetch call, in which both scene (a number) and schema (a
 * string) are required keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EcSearchPrefetchParams extends XBaseParamModel {

    @BridgeParamDef(isGetter = true, keyPath = "scene", required = true)
    Number getScene();

    @BridgeParamDef(isGetter = true, keyPath = "schema", required = true)
    String getSchema();
}
