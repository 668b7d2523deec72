/*
 * Result model for openCreateGroupChatPanel that declares nothing beyond its base.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface OpenCreateGroupChatPanelResult extends XBaseResultModel {
}
