/*
 * Result model for the poiShowPopup bridge call; it adds no members to XBaseResultModel and is
 * created through ModelFactory by the handler.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface PoiPopupResult extends XBaseResultModel {
}
