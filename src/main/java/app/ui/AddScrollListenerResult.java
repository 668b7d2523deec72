/*
 * Empty result model for the ec_pdp_add_scroll_listener bridge method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface AddScrollListenerResult extends XBaseResultModel {}
