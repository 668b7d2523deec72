/*
 * Empty parameter model, because the server-time bridge call takes no inputs.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface GetServerTimeParams extends XBaseParamModel {
}
