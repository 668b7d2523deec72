/*
 * Event pairing a GuidanceConfig with an EntranceGuidanceData value; both final fields are set
 * once in the constructor and never change.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.android.livesdk.model.message.FansEventData;

public final class FansEventGuidanceConfig extends BaseFansEvent {
  public final GuidanceConfig guidanceConfig;
  public final FansEventData.EntranceGuidanceData entranceData;

  public FansEventGuidanceConfig(
      GuidanceConfig guidanceConfig,
      FansEventData.EntranceGuidanceData entranceData
  ) {
    this.guidanceConfig = guidanceConfig;
    this.entranceData = entranceData;
  }
}
