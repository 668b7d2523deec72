/*
 * Empty parameter model for the x.getAPIParams bridge call, which takes no inputs.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface GetApiParamsParamModel extends XBaseParamModel {
}
