/*
 * Empty bridge parameter model that carries no properties of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface DisableCaptureParams extends XBaseParamModel {
}
