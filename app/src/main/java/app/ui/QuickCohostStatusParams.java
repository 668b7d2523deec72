/*
 * Parameter model for the quick cohost status query; it declares no keys, so the call takes no
 * input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface QuickCohostStatusParams extends XBaseParamModel {
}
