/*
 * Bridge parameter model that declares no fields of its own beyond XBaseParamModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EmptyParamModel extends XBaseParamModel {
}
