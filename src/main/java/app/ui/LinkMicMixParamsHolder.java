/*
 * Caches the link-mic mix-stream video params setting in a static field that is read once, when
 * the class loads. Later changes to the setting are not seen through videoParams.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamAudioParamsSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamVideoParams;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamVideoParamsSetting;

public final class LinkMicMixParamsHolder {

  public static final LinkMicMixStreamVideoParams videoParams =
      LinkMicMixStreamVideoParamsSetting.INSTANCE.getValue();

  static {
    LinkMicMixStreamAudioParamsSetting.INSTANCE.getValue();
  }
}
