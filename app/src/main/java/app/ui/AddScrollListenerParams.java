/*
 * Empty parameter model for the ec_pdp_add_scroll_listener bridge method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface AddScrollListenerParams extends XBaseParamModel {}
