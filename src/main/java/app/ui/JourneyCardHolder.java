/*
 * Journey card for live journey IM messages, with card type 77. bindMessage always stores the
 * message that buildReportParams reads, even when the text is skipped. For accepted text it hides
 * the image view, runs a one-round marquee, and restarts the display timer only when asked. The
 * card counts as eligible in every context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.broadcast.growth.LiveCenterGrowthDisplayTimeSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

import webcast.data.LiveJourneyImMessage;

public final class JourneyCardHolder extends BaseJourneyCard {
  public static final int defaultFlag = 0;
  /**
   * Set on every bindMessage call, even one whose text is skipped. A null here makes the report
   * fall back to level 1 and type 1.
   */
  public LiveJourneyImMessage journeyMessage;

  public JourneyCardHolder(View view) {
    // CardType11.LIVE_JOURNEY_2 and 3 go to BaseJourneyCard.
    super(view, CardType11.LIVE_JOURNEY_2, 3);
    this.battleStarted = view.findViewById(R.id.mh2);
    this.getGiftOnlyFlagLimit = view.findViewById(R.id.mh7);
    this.battleSetting = (MarqueeView2) view.findViewById(R.id.mhg);
    this.beginningLayout = view.findViewById(R.id.dwy);
  }


  @Override
  public final int getCardType() {
    return 77;
  }

  @Override
  public final boolean isEligible(CardContext3 cardContext3) {
    return true;
  }

  @Override
  public final Map<String, String> buildReportParams(String str) {
    // Example: a message with level 5 and type 2 gives {anchor_level=5, livejourney_type=2}, and
    // no message gives {anchor_level=1, livejourney_type=1}.
    Pair[] pairs = new Pair[2];
    LiveJourneyImMessage message = this.journeyMessage;
    String level = String.valueOf(message != null ? message.level : 1L);
    pairs[0] = new Pair<>("anchor_level", level);
    LiveJourneyImMessage message1 = this.journeyMessage;
    String type = String.valueOf(message1 != null ? message1.type : 1);
    pairs[1] = new Pair<>("livejourney_type", type);
    return MapUtilsKt.mapOfPairs(pairs);
  }

  public final void bindMessage(String str, LiveJourneyImMessage liveJourneyImMessage, boolean z) {
    this.journeyMessage = liveJourneyImMessage;
    if (!a0.LJJJ(str)) {
      if (this.getGiftOnlyFlagLimit != null) {
        // This card always hides the image view, unlike the decoupling card, which can show it.
        ViewUtils5.setVisibility(8, this.getGiftOnlyFlagLimit);
      }
      if (this.battleSetting != null) {
        boolean isRtl = DisplayUtils3.isRtl();
        MarqueeView2 marqueeView = this.battleSetting;
        if (marqueeView != null) {
          marqueeView.maxRound = 1;
          marqueeView.setText(str, isRtl);
        }
      }
      if (this.battleSetting != null) {
        MarqueeView2 marqueeView = this.battleSetting;
        if (marqueeView != null) {
          marqueeView.requestFocus();
        }
      }
      MarqueeView2 marqueeView;
      if (this.battleSetting != null) {
        marqueeView = this.battleSetting;
        if (marqueeView != null) {
          marqueeView.startMarquee();
        }
      }

      // When z is false, the timer is left alone, so any already pending post of adapter still
      // fires on its old schedule.
      if (z) {
        MainThreadHandler.removeCallbacks(adapter);
        long mls = LiveCenterGrowthDisplayTimeSetting.INSTANCE.getValue();
        MainThreadHandler.postDelayed(adapter, mls);
      }

    }
  }
}
