package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EndLiveFloatWindowParams extends XBaseParamModel {
  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "id"
  )
  String getId();

  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "only_hide"
  )
  Boolean getOnlyHide();

  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "is_mute"
  )
  Boolean isMute();

  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "small_window_type"
  )
  Number getSmallWindowType();

}
