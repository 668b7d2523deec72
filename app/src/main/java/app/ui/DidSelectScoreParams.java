/*
 * Parameter model with one optional number read from key score_result, so it may be null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface DidSelectScoreParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "score_result", required = false)
    Number getScoreResult();
}
