/*
 * Param model with no properties, so binding it reads no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface NoParamModel extends XBaseParamModel {
}
