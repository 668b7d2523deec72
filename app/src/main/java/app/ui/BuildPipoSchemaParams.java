/*
 * Typed input for the schema-building call, reading the original schema and the scene from two
 * required keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface BuildPipoSchemaParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "originSchema", required = true)
    String getOriginSchema();


    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();
}
