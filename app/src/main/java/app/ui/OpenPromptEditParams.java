/*
 * Parameter model for the openPromptEditPanel bridge call; each getter is bound to the key in its
 * keyPath, and all four keys are required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenPromptEditParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "actionType", required = true)
    String getActionType();

    @BridgeProperty(isGetter = true, keyPath = "awemeId", required = true)
    String getAwemeId();

    /**
     * Typed as plain Object, unlike the three String parameters.
     */
    @BridgeProperty(isGetter = true, keyPath = "selectedOptionsMap", required = true)
    Object getSelectedOptionsMap();

    @BridgeProperty(isGetter = true, keyPath = "surveyId", required = true)
    String getSurveyId();
}
