/*
 * Wallet lookups and a locally kept coin balance for gift sending. Each lookup goes through
 * ServiceLocator to IWalletService and then its wallet center, and treats any missing link as no
 * data. balance is shared atomic state: onGiftSend lowers it by each send's cost, and
 * onSendFailFromServer overwrites it with the wallet center's balance, which discards any local
 * deductions.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletCenter;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;

import java.util.concurrent.atomic.AtomicLong;

public final class GiftWalletHelper {
    /**
     * Starts at 0 and changes only through onGiftSend and onSendFailFromServer.
     */
    public static final AtomicLong balance = new AtomicLong(0L);

    /**
     * True if exchangeable coins are found in either of two places: the wallet struct's
     * exchangeInfo, checked only when its revenue exchange is enabled, or the balance struct's
     * exchange info, checked only for a valid user. In both places the coin count must be above
     * zero, so a count of 0 gives false.
     */
    public static boolean hasExchangeableCoins() {
        IWalletService service = ServiceLocator.getService(IWalletService.class);
        WalletStruct walletStruct = null;
        if (service != null) {
            IWalletCenter walletCenter = service.walletCenter();
            if (walletCenter != null) {
                walletStruct = walletCenter.getWalletStruct();
            }
        }

        boolean enableExchange = false;
        if (walletStruct != null) {
            RevenueExchange revenueExchange = walletStruct.revenue;
            if (revenueExchange != null) {
                enableExchange = revenueExchange.getEnableExchange();
            }
        }

        // A disabled or missing revenue exchange skips this check and falls through to the balance
        // struct.
        if (enableExchange) {
            IWalletService service2 = ServiceLocator.getService(IWalletService.class);
            WalletStruct walletStruct2 = null;
            if (service2 != null) {
                IWalletCenter walletCenter2 = service2.walletCenter();
                if (walletCenter2 != null) {
                    walletStruct2 = walletCenter2.getWalletStruct();
                }
            }

            if (walletStruct2 != null) {
                BalanceStructExtra balanceStructExtra = walletStruct2.exchangeInfo;
                if (balanceStructExtra != null && balanceStructExtra.getCoins() > 0) {
                    return true;
                }
            }
        }

        IWalletService service3 = ServiceLocator.getService(IWalletService.class);
        if (service3 == null) {
            return false;
        }
        IWalletCenter walletCenter = service3.walletCenter();
        if (walletCenter == null) {
            return false;
        }
        BalanceStruct balanceStruct = walletCenter.getBalanceStruct();
        if (balanceStruct == null) {
            return false;
        }
        // A balance struct whose user is not valid ends the check with false, whatever its
        // exchange info holds.
        if (!balanceStruct.getValidUser()) {
            return false;
        }

        IWalletService service4 = ServiceLocator.getService(IWalletService.class);
        if (service4 == null) {
            return false;
        }
        IWalletCenter walletCenter2 = service4.walletCenter();
        if (walletCenter2 == null) {
            return false;
        }
        BalanceStruct balanceStruct2 = walletCenter2.getBalanceStruct();
        if (balanceStruct2 == null) {
            return false;
        }
        BalanceStructExtra exchangeInfo = balanceStruct2.getExchangeInfo();
        return exchangeInfo != null && exchangeInfo.getCoins() > 0;
    }

    /**
     * Falls back to 0 when the wallet service or its wallet center is unavailable.
     */
    public static long getWalletBalance() {
        IWalletService walletService = ServiceLocator.getService(IWalletService.class);
        if (walletService != null) {
            IWalletCenter walletCenter = walletService.walletCenter();
            if (walletCenter != null) {
                return walletCenter.getBalance();
            }
        }
        return 0L;
    }

    public static void onGiftSend(GiftSendRequest state) {
        long sendCost = state.getSendCost();
        GiftLogger.debug("GiftWalletHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onGiftSend:").append(sendCost)));
        // addAndGet applies the deduction atomically across concurrent sends; with a balance of
        // 100 and a cost of 30 the new balance is 70. Nothing here keeps the value from going
        // below zero.
        balance.addAndGet(-sendCost);
        GiftLogger.debug("GiftWalletHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("new balance:").append(balance.get())));
    }

    public static void onSendFailFromServer() {
        long walletBalance = getWalletBalance();
        GiftLogger.debug("GiftWalletHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onSendFailFromServer:").append(walletBalance)));
        // Replaces the value rather than adjusting it: with a local 70 and a wallet balance of 100
        // the result is 100, and if the wallet is unavailable it becomes 0.
        balance.set(walletBalance);
        GiftLogger.debug("GiftWalletHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("new balance:").append(balance.get())));
    }
}
