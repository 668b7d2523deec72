/*
 * Result model for the push switch call; it declares no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface PushSwitchResult extends XBaseResultModel {
}
