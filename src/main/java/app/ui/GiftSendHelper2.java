/*
 * Static helpers for sending a gift: checking whether the wallet balance needs a diamond exchange
 * first, prompting the user to pick recipients, building a key from the chosen recipients' ids,
 * and opening the recharge dialog for a send-to-all. Wallet calls go through the IWalletService
 * from ServiceLocator26, and gift facts come from GiftManager. Each call reads the recipient list
 * fresh from GiftRecipientHolder. Results come back as booleans, toasts, analytics reports, the
 * exchange callback, or an event posted on the DataChannel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.gift.ShowRechargeDialogEvent;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GiftSendHelper2 {
  public static int sendIndex;
  public static final AtomicLong requestIdGenerator = new AtomicLong(1L);
  public static String lastSendTag = "";

  /**
   * Returns false without doing anything when the balance already covers finalCombo or the gift
   * manager allows a free send. Otherwise it returns the exchange call's result and gives the
   * starting balance and callback to the listener.
   */
  public static boolean sendGiftOrExchange(
          final Context context, final DataChannel dataChannel, String subSource,
          int finalCombo, long checkGiftId, final Function1<GiftBatchExchangeInfo, Unit> callback
  ){
    long currBalance = ServiceLocator26.getService(IWalletService.class)
            .walletCenter().Ll0();
    // For example, with a balance of 80, a combo of 100 and no free send, the check fails and an
    // exchange for 100 is requested.
    if (currBalance >= finalCombo || GiftManager.inst().canSendGiftFree()) return false;
    return ((WalletExchange) ServiceLocator26.getService(IWalletService.class).walletExchange()).LJIJJLI(context,
            new LiveExchangeParam(dataChannel, finalCombo, checkGiftId,
                    subSource == null ? "" : subSource,
                    GiftManager.inst().isPollGift(checkGiftId) ? "quick_poll" : "gift", 32),
            new WalletExchangeListener(dataChannel, currBalance, finalCombo, checkGiftId, callback));
  }

  /**
   * Returns true only after it shows a recipient toast and reports it, and false means nothing was
   * shown. The holder's list must be a LinkedList, or the cast throws.
   */
  public static boolean sendToRecipients(long checkGiftId, boolean tryFindAllTag) {
    Gift gift = GiftManager.inst().findGiftById(checkGiftId);
    if (gift == null) return false;
    LinkedList recipients = (LinkedList) GiftRecipientHolder.getRecipients();
    int recipientSize = recipients.size();
    switch (recipientSize) {
      case 0:
        return false;
      case 1:
        SendGiftTarget singleTarget = (SendGiftTarget) ListUtils17.firstOrNull(recipients);
        if (singleTarget == null) return false;
        // With one recipient, only the GUEST role can lead to a toast.
        switch (singleTarget.role) {
          case GUEST: {
            // Returns false for a non-random gift that is not the fans club join gift, not the
            // first-recharge gift, and is forLinkMic. Every other gift reaches the toast.
            if (!gift.isRandomGift) {
              Gift fansClubJoinGift = GiftManager.inst().getFansClubJoinGift();
              if (fansClubJoinGift == null || gift.id != fansClubJoinGift.id) {
                if (gift.id != ((IFirstRechargeService) FirstRechargeServiceLocator.get()).getFirstRechargeGiftId()
                        && gift.forLinkMic) return false;
              }
            }
            ToastUtils.show(R.string.p5f);
            Analytics3.reportRecipientSelect(2, gift.id, "select_recepient_for_others");
            return true;
          }
          default:
            return false;
        }
      default:
        if (tryFindAllTag) {
          // A gift with a banner link gets the send-to-all toast unless it is a text gift
          String lynxBannerKey;
          boolean canShowToast = false;
          GiftPanelBanner banner = gift.giftPanelBanner;
          if (banner != null && (lynxBannerKey = banner.bannerLynxUrl) != null && lynxBannerKey.length() > 0) canShowToast = true;
          else if (gift.giftPanelBanner != null && gift.giftPanelBanner.schemaUrl != null && gift.giftPanelBanner.schemaUrl.length() > 0) canShowToast = true;
          if (canShowToast) {
            // If the banner's extra JSON has gift_type "text_gift", the toast is cancelled. A
            // parse failure is caught and leaves canShowToast true.
            try {
              if (gift.giftPanelBanner != null) {
                lynxBannerKey = gift.giftPanelBanner.bannerLynxExtra;
                if (lynxBannerKey != null) {
                  String giftType = JSONObjectProtectorUtils.getString(new JSONObject(lynxBannerKey), "gift_type");
                  canShowToast = !StringUtils7.areEqual(giftType, "text_gift");
                }
                else Result2.constructor_impl(null);
              }
              else Result2.constructor_impl(null);
            } catch (Throwable localThrowable1) {
              Result2.constructor_impl(new ResultFailure(localThrowable1));
            }
          }
          if (canShowToast) {
            ToastUtils.show(R.string.p5b);
            Analytics3.reportRecipientSelect(recipients.size(), gift.id, "select_recepient_for_all");
            return true;
          }
        }
        // Uses the same link-mic rule as the single guest, except that any of the three gift flags
        // also lets the gift through.
        if (!gift.isRandomGift && !gift.LJFF() && !gift.LIZIZ() && !gift.LJ()) {
          Gift fansClubJoinGift = GiftManager.inst().getFansClubJoinGift();
          if (fansClubJoinGift == null || gift.id != fansClubJoinGift.id) {
            if (gift.id != ((IFirstRechargeService) FirstRechargeServiceLocator.get()).getFirstRechargeGiftId()
                    && gift.forLinkMic) return false;
          }
        }
        ToastUtils.show(R.string.p5a);
        Analytics3.reportRecipientSelect(recipients.size(), gift.id, "select_recepient_for_all");
        return true;
    }
  }

  /**
   * Collects each recipient's user id, drops duplicates, and joins the rest with "_". For example,
   * ids 5, 7, 5 reduce to 5 and 7 before joining.
   */
  public static String getRecipientIdsKey() {
    List recipients = GiftRecipientHolder.getRecipients();
    ArrayList recipientIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(recipients, 10));
    for (SendGiftTarget giftTarget : (List<SendGiftTarget>) recipients) {
      recipientIds.add(Long.valueOf(giftTarget.user.getId()));
    }
    return ListUtils17.joinToString(ListUtils17.distinct(recipientIds), "_", null, null, null, 62);
  }

  /**
   * The missing amount is combo minus balance, so a combo of 100 with a balance of 30 asks for 70.
   * The toast always shows, but the dialog event is posted only when dataChannel is non-null.
   */
  public static void showRechargeForSendToAll(int combo, long currentBalance, long giftId, final DataChannel dataChannel) {
    ToastUtils.show(R.string.o3e);
    long missDiamond = combo - currentBalance;
    ShowRechargeDialogData missDiamond2 = new ShowRechargeDialogData("send_to_all_user", missDiamond, "normal", GiftRepositoryHolder.repository.requestSource, null);
    missDiamond2.pageTitle = "single_gift";
    missDiamond2.durationMs = giftId;
    missDiamond2.retryCount = combo;
    missDiamond2.isAutoClose = false;
    missDiamond2.isShown = true;
    missDiamond2.isDismissed = true;
    if (dataChannel != null) dataChannel.Py0(ShowRechargeDialogEvent.class, missDiamond2);
  }
}
