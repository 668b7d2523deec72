/*
 * Marker interface for the add-to-cart bridge's result; it declares no members of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface AddToCartResultModel extends XBaseResultModel {
}
