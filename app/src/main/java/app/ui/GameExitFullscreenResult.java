/*
 * Empty bridge result model produced for the gameExitFullscreen bridge call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GameExitFullscreenResult extends XBaseResultModel {
}
