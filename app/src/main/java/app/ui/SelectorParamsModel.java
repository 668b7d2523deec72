/*
 * Empty bridge parameter model; a call using it declares no parameter keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SelectorParamsModel extends XBaseParamModel {
}
