/*
 * Empty result model that a successful broadcast returns, carrying no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BroadcastEventResult extends XBaseResultModel {
}
