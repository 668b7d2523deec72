/*
 * Event wrapping a single EntranceGuidanceData value, fixed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FansEventData;

public final class GuidanceDataEvent extends BaseFansEvent {
  public final FansEventData.EntranceGuidanceData guidanceData;

  public GuidanceDataEvent(FansEventData.EntranceGuidanceData guidanceData) {
    this.guidanceData = guidanceData;
  }

}
