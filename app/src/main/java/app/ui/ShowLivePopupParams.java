/*
 * Empty bridge parameter model, because the showLivePopup call takes no parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShowLivePopupParams extends XBaseParamModel {
}
