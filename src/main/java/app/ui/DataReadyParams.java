/*
 * Empty parameter model for the data-ready bridge method, which reads no inputs.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParams
public interface DataReadyParams extends XBaseParamModel {
}
