/*
 * Param model for getIncentiveTaskWLD, which takes no parameters of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface IncentiveTaskWldParam extends XBaseParamModel {
}
