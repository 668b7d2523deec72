/*
 * Result model of the play-together share: a required success flag and an optional platform
 * string. ShareDialogListener sets success true with the channel id on success, or false with an
 * empty platform on error.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShareGameLiveResult extends XBaseResultModel {
  @BridgeProperty(
      isGetter = true,
      required = true,
      keyPath = "success"
  )
  Boolean getSuccess();

  @BridgeProperty(
      isGetter = false,
      required = true,
      keyPath = "success"
  )
  void setSuccess(Boolean success);

  @BridgeProperty(
      isGetter = true,
      required = false,
      keyPath = "platform"
  )
  String getPlatform();

  @BridgeProperty(
      isGetter = false,
      required = false,
      keyPath = "platform"
  )
  void setPlatform(String platform);
}
