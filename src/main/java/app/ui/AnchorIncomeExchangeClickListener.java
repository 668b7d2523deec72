/*
 * Responds to confirming an anchor-income dialog. It logs status and prompt events, then either
 * opens live auto-exchange directly when the icon entrance is visible, or shows a second,
 * non-cancelable dialog offering that choice.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.wallet.WalletExchange;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorIncomeExchangeClickListener implements DialogInterface.OnClickListener {
  public final Context context;

  public final String userId;

  public AnchorIncomeExchangeClickListener(Context context, String userId) {
      this.userId = userId;
      this.context = context;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    AnchorIncomeTracker.trackStatus(1, true, "anchor_income", this.userId, RechargeBannerUtils.isIconEntranceVisible(this.userId, false));
    AnchorIncomeTracker.trackPromptShown(2, "anchor_income", RechargeBannerUtils.isIconEntranceVisible(this.userId, false), this.userId);
    // Visibility is queried again on each use rather than stored, so the trackers and this branch
    // each read the current value for the user.
    if (RechargeBannerUtils.isIconEntranceVisible(this.userId, false)) {
      AnchorIncomeTracker.trackStatus(2, true, "anchor_income", this.userId, RechargeBannerUtils.isIconEntranceVisible(this.userId, false));
      WalletExchange.openLiveAutoExchange("auto_exchange_window", this.userId, true);
    } else {
      MessageDialogBuilder builder = new MessageDialogBuilder(this.context);
      builder.cancelable = false;
      builder.setTitleRes(R.string.ndi);
      // Both follow-up buttons receive listeners built with 2 and this user id.
      builder.setPositiveButtonRes(R.string.nu7, new AutoExchangeAnchorClickListener(2, this.userId), false);
      builder.setNegativeButtonRes(R.string.ntp, new AnchorIncomeClickListener(2, this.userId), false);
      ViewUtils.showAlertDialog(builder.create());
    }
  }
}
