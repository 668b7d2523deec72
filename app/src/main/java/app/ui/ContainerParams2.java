/*
 * Marker parameter model with no fields, for calls that take no input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ContainerParams2 extends XBaseParamModel {

}
