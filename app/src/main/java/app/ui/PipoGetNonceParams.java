/*
 * Empty parameter model; pipo.getNonce takes no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PipoGetNonceParams extends XBaseParamModel {
}
