/*
 * Parameter model with one required numeric stage read from key stage.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CollapseAdLynxCardParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "stage", required = true)
    Number getStage();
}
