/*
 * Parameter model for x.hideLoading: one optional boolean, forContainer, defaulting to false when
 * absent, which HideLoadingMethod copies into LoadingState25.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface HideLoadingParamModel extends XBaseParamModel {
    @BridgeProperty(
            keyPath = "forContainer",
            required = false,
            isGetter = true,
            defaultValue = @DefaultValue(
                    boolValue = false,
                    type = DefaultType.BOOL
            )
    )
    boolean getForContainer();
}
