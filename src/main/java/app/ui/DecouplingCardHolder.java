/*
 * Journey card for the decoupling entrance, with card type 79. Each data bind reloads the rewards
 * image into the getGiftOnlyFlagLimit view. bindEntrance shows the entrance text in a one-round
 * marquee, shows or hides that image by its flag, and restarts the card's display timer. The card
 * counts as eligible in every context.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.broadcast.growth.LiveCenterGrowthDisplayTimeSetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class DecouplingCardHolder extends BaseJourneyCard {

  public DecouplingCardHolder(View view) {
    // CardType11.DECOUPLING and 7 go to BaseJourneyCard, and the view fields set below are
    // declared there.
    super(view, CardType11.DECOUPLING, 7);
    this.battleStarted = view.findViewById(R.id.f6p);
    this.getGiftOnlyFlagLimit = view.findViewById(R.id.f6t);
    this.battleSetting = (MarqueeView2) view.findViewById(R.id.f6u);
    this.beginningLayout = view.findViewById(R.id.dwy);
  }

  @Override
  public final void onBindData(ConstraintSetBuilder cardContext3) {
    // The base bind runs first, and then the rewards image is loaded from the
    // tiktok_live_broadcast_demand_8 source with center-crop scaling.
    super.onBindData(cardContext3);
    ImageLoader9.loadImage(this.getGiftOnlyFlagLimit, "tiktok_live_broadcast_demand_8", "live_center_entrance_rewards.png", ImageView.ScaleType.CENTER_CROP);
  }

  @Override
  public final int getCardType() {
    return 79;
  }

  @Override
  public final boolean isEligible(CardContext3 cardContext3) {
    return true;
  }

  /**
   * When a0.LJJJ returns true for str, the whole call is skipped, including the image toggle and
   * the timer. Otherwise z decides whether the rewards image is shown.
   */
  public final void bindEntrance(String str, boolean z) {
    if (!a0.LJJJ(str)) {
      if (z) {
        if (this.getGiftOnlyFlagLimit != null) {
          // 0 and 8 are the values of View.VISIBLE and View.GONE. The image is reloaded each time
          // it is shown, and a hidden image is not reloaded.
          ViewUtils5.setVisibility(0, this.getGiftOnlyFlagLimit);
        }
        ImageLoader9.loadImage(this.getGiftOnlyFlagLimit, "tiktok_live_broadcast_demand_8", "live_center_entrance_rewards.png", ImageView.ScaleType.CENTER_CROP);
      } else if (this.getGiftOnlyFlagLimit != null) {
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

      // Clearing any pending post of adapter before reposting it makes each accepted bind restart
      // the display delay from the current setting.
      MainThreadHandler.removeCallbacks(adapter);
      long mls = LiveCenterGrowthDisplayTimeSetting.INSTANCE.getValue();
      MainThreadHandler.postDelayed(adapter, mls);
    }
  }
}
