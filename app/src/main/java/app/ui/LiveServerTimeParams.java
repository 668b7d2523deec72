/*
 * Empty parameter model: the server-time bridge call takes no input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface LiveServerTimeParams extends XBaseParamModel {
}
