/*
 * Empty bridge parameter model, because the gameExitFullscreen call takes no parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GameExitFullscreenParams extends XBaseParamModel {
}
