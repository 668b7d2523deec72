/*
 * Empty parameter model, so multiTabSubContainerSize takes no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface MultiTabSubContainerSizeParamModel extends XBaseParamModel {
}
