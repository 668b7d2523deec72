/*
 * Declares the optional inputs a bridge call reads to end or hide a live float window: an id, an
 * only-hide flag, a mute flag and a small-window type, each matched by its keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EndLiveFloatWindowParams extends XBaseParamModel {
  @BridgeProperty(
      isGetter = true,
      required = false,
      keyPath = "id"
  )
  String getId();

  @BridgeProperty(
      isGetter = true,
      required = false,
      keyPath = "only_hide"
  )
  Boolean getOnlyHide();

  @BridgeProperty(
      isGetter = true,
      required = false,
      keyPath = "is_mute"
  )
  Boolean isMute();

  @BridgeProperty(
      isGetter = true,
      required = false,
      keyPath = "small_window_type"
  )
  Number getSmallWindowType();

}
