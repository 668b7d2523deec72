/*
 * Result model interface without its own members, created by OpenViewListAuthDialogHandler.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenViewListAuthDialogResult extends XBaseResultModel {
}
