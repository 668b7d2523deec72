/*
 * Parameter model for ec_common_dialog. The bridge reads the required string keys content and
 * title into these getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ECommonDialogParams extends XBaseParamModel {

    @BridgeModelField(
            isGetter = true,
            keyPath = "content",
            required = true
    )
    String getContent();

    @BridgeModelField(
            isGetter = true,
            keyPath = "title",
            required = true
    )
    String getTitle();
}
