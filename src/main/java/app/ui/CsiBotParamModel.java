/*
 * Describes the parameters of the openCSIBot bridge call as six string getters, each bound by
 * BridgeParamKey to a key path of the same name and marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CsiBotParamModel extends XBaseParamModel {
    /**
     * These key paths match the params list on OpenCsiBotFeature's BridgeMethod annotation.
     */
    @BridgeParamKey(isGetter = true, keyPath = "aboutSchema", required = true)
    String getAboutSchema();

    @BridgeParamKey(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeParamKey(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    @BridgeParamKey(isGetter = true, keyPath = "feedbackSchema", required = true)
    String getFeedbackSchema();

    @BridgeParamKey(isGetter = true, keyPath = "inspirationSessionId", required = true)
    String getInspirationSessionId();

    @BridgeParamKey(isGetter = true, keyPath = "tagId", required = true)
    String getTagId();
}
