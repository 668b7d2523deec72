/*
 * Decides whether a gift send can fall back to a backpack item, and provides small helpers for
 * gift interceptors. findSendableBagItem reads the shared backpack list and three wallet balances.
 * It returns an item only when the backpack covers the requested count and no balance covers the
 * price. trySetFlag gives a once-only switch, and postOnMainThread shows a toast from any thread.
 */
package app.ui

import android.widget.Toast
import com.bytedance.android.live.utility.ServiceManager
import com.bytedance.android.live.wallet.IWalletCenter
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackAllowSendFromNormalPanelSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.BagItem

object BackpackGiftUtils {

    /**
     * Resolved on first use, so the wallet service is looked up only when a balance is needed.
     */
    private val walletCenter: IWalletCenter by lazy {
        ServiceManager.getService(IWalletService::class.java).walletCenter()
    }

    // Switches the flag from false to true; returns whether it was switched.
    fun trySetFlag(flag: ObservableValue): Boolean {
        // A null value does not count as false, so it stays unchanged and false is returned.
        if (flag.value == false) {
            flag.value = true
            return true
        }
        return false
    }

    // Returns an available backpack item for the gift when neither balance can pay for it.
    fun findSendableBagItem(event: GiftPanelState3): BagItem? {
        // With the setting off, the portrait, landscape and group panels never fall back to the
        // backpack.
        if (!BackpackAllowSendFromNormalPanelSetting.isEnable()) {
            if (event.giftPanelAnimation.panelType == GiftPanelType.GIFT_PANEL_PORTRAIT ||
                event.giftPanelAnimation.panelType == GiftPanelType.GIFT_PANEL_LANDSCAPE ||
                event.giftPanelAnimation.panelType == GiftPanelType.GIFT_PANEL_GROUP_GIFT
            ) {
                return null
            }
        }
        val bagItems = DataChannelGlobal.instance.get(BackpackDataKey::class.java)
        val item = bagItems?.firstOrNull { it.itemType == 100 && it.itemId == event.giftId && it.available }
        if (item != null) {
            // Holding fewer pieces than requested, say 2 against 3, rules the item out.
            if (item.count < event.count) {
                return null
            }
            val gift = GiftManager.inst().findGiftById(item.itemId)
            if (gift != null) {
                val diamondCount = gift.diamondCount
                // Each balance is compared with price times count. With diamondCount 10 and count
                // 3, the item is returned only if diamonds, exchange coins and recharge coins are
                // all below 30; missing coin values count as 0.
                if (walletCenter.getDiamondBalance() < diamondCount * event.count) {
                    if ((walletCenter.getBalanceStruct().exchangeInfo?.coins ?: 0L) < diamondCount * event.count) {
                        if ((walletCenter.getRechargeBalance().balanceExtra?.coins ?: 0L) < diamondCount * event.count) {
                            return item
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Does nothing when there is no context or no activity behind it.
     */
    fun postOnMainThread(giftContext: GiftTransactionContext, messageResId: Int) {
        val context = giftContext.giftQueueSender.context
        if (context != null) {
            val activity = TuxDialogHelper.findActivity(context)
            if (activity != null) {
                MainThreadHandler.post(Runnable {
                    Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
                })
            }
        }
    }
}
