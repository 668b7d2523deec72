/*
 * Empty bridge parameter model, used as the parameter type of minis.addShortcut.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ParamProviderC extends XBaseParamModel {
}
