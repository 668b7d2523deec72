/*
 * Empty parameter model for closePopUpWindow; it declares no properties.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ClosePopUpWindowParams extends XBaseParamModel {
}
