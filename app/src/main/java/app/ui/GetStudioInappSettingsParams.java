package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * The get-settings call takes no input, so this model has no fields.
 */
@BridgeParamAnnotation
public interface GetStudioInappSettingsParams extends XBaseParamModel {
    // No fields required for this parameter model
}
