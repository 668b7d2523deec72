/*
 * Result model with no fields, so a success carries no data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface HideWebViewSnapshotResult extends XBaseResultModel {
}
