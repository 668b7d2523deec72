/*
 * Marker result type for the ec_popup bridge method; it adds nothing to the base result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ElementPopupResult extends XBaseResultModel {
}
