/*
 * An empty parameter model, so getGiftSettings takes no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface GiftSettingsParams extends XBaseParamModel {
}
