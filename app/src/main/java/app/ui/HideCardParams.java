/*
 * Parameter model declared by HideCardMethod; it adds no getters of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface HideCardParams extends XBaseParamModel {
}
