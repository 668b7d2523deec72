/*
 * Param model whose required visible key is read as a boolean through getVisible.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SetSurveyVisibleParam extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "visible", required = true)
    boolean getVisible();
}
