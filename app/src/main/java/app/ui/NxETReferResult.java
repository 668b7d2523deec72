/*
 * Declares the result model returned by getNxETRefer in NxETReferMethod, with six string fields.
 * Each field has a getter and a setter annotated with the same keyPath, so reading and writing use
 * one key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * All twelve accessors below carry required = true, so every one of the six keys is declared
 * mandatory in the response.
 */
@BridgeResultModelAnnotation
public interface NxETReferResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "oid", isGetter = true, required = true)
    String getOid();
    @BridgeProperty(keyPath = "oid", isGetter = false, required = true)
    void setOid(String value);

    @BridgeProperty(keyPath = "psrefer", isGetter = true, required = true)
    String getPsrefer();
    @BridgeProperty(keyPath = "psrefer", isGetter = false, required = true)
    void setPsrefer(String value);

    @BridgeProperty(keyPath = "psreferSPM", isGetter = true, required = true)
    String getPsreferSPM();
    @BridgeProperty(keyPath = "psreferSPM", isGetter = false, required = true)
    void setPsreferSPM(String value);

    @BridgeProperty(keyPath = "pgrefer", isGetter = true, required = true)
    String getPgrefer();
    @BridgeProperty(keyPath = "pgrefer", isGetter = false, required = true)
    void setPgrefer(String value);

    @BridgeProperty(keyPath = "pgreferSPM", isGetter = true, required = true)
    String getPgreferSPM();
    @BridgeProperty(keyPath = "pgreferSPM", isGetter = false, required = true)
    void setPgreferSPM(String value);

    /**
     * multirefers is one plain string, not a list, so several values have to be packed into that
     * single string.
     */
    @BridgeProperty(keyPath = "multirefers", isGetter = true, required = true)
    String getMultirefers();
    @BridgeProperty(keyPath = "multirefers", isGetter = false, required = true)
    void setMultirefers(String value);
}
