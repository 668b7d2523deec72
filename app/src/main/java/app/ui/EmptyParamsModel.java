/*
 * Parameter model with no fields, for bridge calls that take no input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EmptyParamsModel extends XBaseParamModel {
}
