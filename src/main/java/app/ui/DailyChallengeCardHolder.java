/*
 * Journey card for daily challenge messages. Binding shows the message text in a one-round marquee
 * and restarts the card's display timer, and the report parameters describe the challenge status.
 * The constructor wires the card views from the layout, and bindChallenge stores the message that
 * buildReportParams later reads, so reports reflect the last accepted bind. The card counts as
 * eligible in every context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.broadcast.growth.LiveCenterGrowthDisplayTimeSetting;
import com.bytedance.android.livesdk.model.message.DailyChallengesLiveCardMessage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class DailyChallengeCardHolder extends BaseJourneyCard {

  /**
   * Last message accepted by bindChallenge. It is null until then, which buildReportParams treats
   * as a first launch.
   */
  public DailyChallengesLiveCardMessage challengeMessage;

  @Override
  public final boolean isEligible(CardContext3 cardContext3) {
    return true;
  }

  public DailyChallengeCardHolder(View view) {
    // CardType11.SMB and 4 go to BaseJourneyCard. The views below fill fields declared there, and
    // an id that isn't found leaves its field null, which the bind code checks.
    super(view, CardType11.SMB, 4);

    this.battleStarted = view.findViewById(R.id.mbv);
    this.battleSetting = (MarqueeView2) view.findViewById(R.id.mbw);
    this.beginningLayout = view.findViewById(R.id.dwy);
  }

  @Override
  public final Map<String, String> buildReportParams(String str) {
    DailyChallengesLiveCardMessage message = this.challengeMessage;
    String status;
    if (message != null) {
      Integer integer = message.status;
      if (integer != null) {
        if (integer.intValue() == 1) {
          status = "during_challenge";
        } else if (integer.intValue() == 2) {
          status = "rewards_available";
        } else if (integer.intValue() == 3) {
          status = "all_completed";
        } else {
          status = "first_time_launch";
        }
      } else {
        status = "first_time_launch";
      }
    } else {
      status = "first_time_launch";
    }
    return SingletonMapUtils.mapOf(new Pair<>("challenge_status", status));
  }

  /**
   * The message must be non-null, because its text is read before any check. When a0.LJJJ returns
   * true for that text, nothing changes, including the stored message.
   */
  public final void bindChallenge(DailyChallengesLiveCardMessage dailyChallengesLiveCardMessage) {

    if (!a0.LJJJ(dailyChallengesLiveCardMessage.message)) {
      this.challengeMessage = dailyChallengesLiveCardMessage;
      if (this.battleSetting != null) {
        String text = dailyChallengesLiveCardMessage.message;
        boolean isRtl = DisplayUtils3.isRtl();
        MarqueeView2 italicAwareLayout = this.battleSetting;
        if (italicAwareLayout != null) {
          // Limits the marquee to one round before the new text is set. Focus and startMarquee
          // follow in that order.
          italicAwareLayout.maxRound = 1;
          italicAwareLayout.setText(text, isRtl);
        }
      }

      if (this.battleSetting != null) {
        MarqueeView2 focusView = this.battleSetting;
        if (focusView != null) {
          focusView.requestFocus();
        }
      }

      MarqueeView2 marqueeView;
      if (this.battleSetting != null) {
        marqueeView = this.battleSetting;
        if (marqueeView != null) {
          marqueeView.startMarquee();
        }
      }

      // Cancelling any pending post of adapter before posting it again means a rebind restarts the
      // delay, read fresh from the display-time setting, instead of queuing a second run.
      MainThreadHandler.removeCallbacks(adapter);
      long displayTime = LiveCenterGrowthDisplayTimeSetting.INSTANCE.getValue();
      MainThreadHandler.postDelayed(adapter, displayTime);
    }
  }
}
