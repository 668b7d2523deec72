/*
 * Marker parameter model that extends the bridge base parameter model and adds no members.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ContainerParamModel extends XBaseParamModel {
}
