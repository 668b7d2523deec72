/*
 * Parameter model for the personalized sheet call. It has two required strings, consentName and
 * scene, and an optional logParams map. Each getter reads the key named in its annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PersonalizedSheetParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "consentName",
            required = true
    )
    String getConsentName();

    @BridgeProperty(
            isGetter = true,
            keyPath = "scene",
            required = true
    )
    String getScene();

    @BridgeProperty(
            isGetter = true,
            keyPath = "logParams",
            required = false
    )
    Map<String, Object> getLogParams();
}
