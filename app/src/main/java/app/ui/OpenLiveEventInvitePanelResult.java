/*
 * Result type for the invite-panel bridge call; it adds nothing to the base result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface OpenLiveEventInvitePanelResult extends XBaseResultModel {
}
