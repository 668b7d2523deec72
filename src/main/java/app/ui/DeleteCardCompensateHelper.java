package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveEnableDeleteCardCompensateSetting;

public final class DeleteCardCompensateHelper {

  public static final int defaultFlag = 0;

  /**
   * True when either the server-side or the client-side switch of the setting is on.
   */
  public static final boolean isCompensateEnabled() {
    LiveEnableDeleteCardCompensateSetting setting =
        LiveEnableDeleteCardCompensateSetting.INSTANCE;
    return setting.enableServer() || setting.enableClient();
  }
}
