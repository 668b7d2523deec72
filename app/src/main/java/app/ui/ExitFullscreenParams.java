/*
 * Parameter model for exitFullscreen, with no properties of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ExitFullscreenParams extends XBaseParamModel {
}
