/*
 * Empty result model for the close bridge call; it declares no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CloseResult extends XBaseResultModel {
}
