/*
 * Typed output of the schema-building call, holding the rewritten schema and a flag for whether to
 * jump to it, each under a required key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BuildPipoSchemaResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "jumpToPipo", required = true)
    Boolean getJumpToPipo();


    @BridgeProperty(isGetter = true, keyPath = "pipoSchema", required = true)
    String getPipoSchema();


    /**
     * Setters write the same keys the getters read, and the handler fills both before reporting
     * success.
     */
    @BridgeProperty(isGetter = false, keyPath = "jumpToPipo", required = true)
    void setJumpToPipo(Boolean jumpToPipo);


    @BridgeProperty(isGetter = false, keyPath = "pipoSchema", required = true)
    void setPipoSchema(String pipoSchema);
}
