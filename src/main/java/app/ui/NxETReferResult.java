package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for getNxETRefer.
 */
@BridgeResultModelAnnotation
public interface NxETReferResult extends XBaseResultModel {

    /**
     * Every getter has a setter with the same keyPath; all six keys are required, so each must be
     * set before the result is returned.
     */
    @BridgeParamField(keyPath = "oid", isGetter = true, required = true)
    String getOid();
    @BridgeParamField(keyPath = "oid", isGetter = false, required = true)
    void setOid(String value);

    @BridgeParamField(keyPath = "psrefer", isGetter = true, required = true)
    String getPsrefer();
    @BridgeParamField(keyPath = "psrefer", isGetter = false, required = true)
    void setPsrefer(String value);

    @BridgeParamField(keyPath = "psreferSPM", isGetter = true, required = true)
    String getPsreferSPM();
    @BridgeParamField(keyPath = "psreferSPM", isGetter = false, required = true)
    void setPsreferSPM(String value);

    @BridgeParamField(keyPath = "pgrefer", isGetter = true, required = true)
    String getPgrefer();
    @BridgeParamField(keyPath = "pgrefer", isGetter = false, required = true)
    void setPgrefer(String value);

    @BridgeParamField(keyPath = "pgreferSPM", isGetter = true, required = true)
    String getPgreferSPM();
    @BridgeParamField(keyPath = "pgreferSPM", isGetter = false, required = true)
    void setPgreferSPM(String value);

    @BridgeParamField(keyPath = "multirefers", isGetter = true, required = true)
    String getMultirefers();
    @BridgeParamField(keyPath = "multirefers", isGetter = false, required = true)
    void setMultirefers(String value);
}
