/*
 * Empty result model for the saveViewerWishItems bridge method; it declares no members.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SaveViewerWishItemsResult extends XBaseResultModel {
}
