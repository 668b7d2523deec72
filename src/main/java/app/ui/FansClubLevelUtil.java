/*
 * Returns the levelStatus of the FansClubState held in a DataChannel, or 0 when the channel or
 * that state is null.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FansClubLevelUtil {
  public FansClubLogData fansLevelInfo;
  public int levelValue;

  public static int getFansClubLevel(DataChannel data) {

    int levelValue = 0;

    if (data != null) {
      FansClubState state = (FansClubState) data.get(FansClubChannel.class);
      if (state != null) {
        levelValue = state.levelStatus;
      }
    }

    return levelValue;
  }

}
