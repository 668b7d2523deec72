/*
 * Turns the wallet service's current balance state into display text: getBalanceTitle and
 * buildBalanceText read the wallet or balance struct for a balance type (-1 normal, -2 revenue),
 * formatBalance converts a raw amount in hundredths to currency text, and buildSpannedCoins
 * assembles the final line and marks the first character of its coin suffix with an icon span.
 * State is fetched from ServiceLocator26 on every call, so results follow whatever the wallet
 * center currently holds.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.bytedance.android.live.wallet.IWalletExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.CurrencyInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.UserBalance;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.text.a0;

/**
 * Builds balance titles and balance texts with an icon span for the wallet.
 */
public final class RechargeBalanceHelper {

    /**
     * Returns the balance title string for the given balance type,
     * depending on revenue and periodic payout state.
     */
    public static String getBalanceTitle(int type) {
        WalletStruct walletStruct = ServiceLocator26.get(IWalletService.class)
                .walletCenter().getWalletStruct();
        RevenueExchange revenue = walletStruct.revenue;
        // A missing revenue object counts as non-revenue.
        boolean isRevenue = revenue != null ? revenue.isRevenue() : false;

        int resId;
        // Type -1 always uses the plain title; any other type picks one of four titles from the
        // revenue and periodic payout flags.
        if (type == -1) {
            resId = R.string.ufh;
        } else if (isRevenue) {
            boolean isPeriodic = walletStruct.isPeriodicPayout;
            resId = isPeriodic ? R.string.ufj : R.string.ufi;
        } else {
            boolean isPeriodic = walletStruct.isPeriodicPayout;
            resId = isPeriodic ? R.string.ufk : R.string.ufl;
        }
        return DisplayUtils3.getStringResource(resId);
    }

    /**
     * Returns the spanned balance text for the given balance type.
     *
     * @return null for other types or when the needed balance data is missing
     */
    public static CharSequence buildBalanceText(int type) {
        if (type == -2) {
            // Revenue balance type
            WalletStruct walletStruct = ServiceLocator26.get(IWalletService.class)
                    .walletCenter().getWalletStruct();
            BalanceStructExtra extra = walletStruct.exchangeExtra;
            // Without exchange extra data no revenue text can be built, so null is returned.
            if (extra == null) {
                return null;
            }
            String localBalance = null;
            // A local conversion text is produced only for local extras and later selects the form
            // with an approximate-equals sign.
            if (extra.isLocal()) {
                IWalletExchange exchange = ServiceLocator26.get(IWalletService.class)
                        .walletExchange();
                localBalance = ((WalletExchange) exchange).formatCoins(extra.getCoins(), true);
            }
            String currencySymbol = null;
            CurrencyInfo currencyInfo = extra.getCurrencyInfo();
            if (currencyInfo != null) {
                currencySymbol = currencyInfo.getSymbol();
            }
            RevenueExchange revenue = walletStruct.revenue;
            // The money amount comes from the revenue balance (0 when revenue is missing) while
            // the coin count comes from the extra; keepDot defaults to 0 without currency info.
            long balance = revenue != null ? revenue.getBalance() : 0L;
            CurrencyInfo currencyInfo2 = extra.getCurrencyInfo();
            int keepDot = currencyInfo2 != null ? currencyInfo2.getKeepDot() : 0;
            // useExchange is false here, so the symbol is prefixed to formatAmount output and the
            // locale argument stays null.
            String formattedBalance = formatBalance(currencySymbol, balance, keepDot, false, "", null);

            long coins = extra.getCoins();
            RevenueExchange revenue2 = walletStruct.revenue;
            boolean isRevenue = revenue2 != null ? revenue2.isRevenue() : false;
            return buildSpannedCoins(coins, -2, formattedBalance, localBalance, isRevenue);
        } else if (type == -1) {
            // Normal balance type
            IWalletService walletService = ServiceLocator26.get(IWalletService.class);
            BalanceStruct balanceStruct = walletService.walletCenter().getBalanceStruct();
            BalanceStructExtra exchangeInfo = balanceStruct.getExchangeInfo();
            // Both exchange info and user balance are required; either one missing yields null.
            if (exchangeInfo == null) {
                return null;
            }
            UserBalance userBalance = balanceStruct.getUserBalance();
            if (userBalance == null) {
                return null;
            }
            CurrencyInfo currencyInfo = exchangeInfo.getCurrencyInfo();
            // currencyCode holds the symbol and symbol holds the code, matching the currencySymbol
            // and currencyCode parameters of formatBalance in that order.
            String currencyCode = currencyInfo != null ? currencyInfo.getSymbol() : null;
            long balanceAmount = userBalance.getBalance();
            CurrencyInfo currencyInfo2 = exchangeInfo.getCurrencyInfo();
            int keepDot = currencyInfo2 != null ? currencyInfo2.getKeepDot() : 0;
            CurrencyInfo currencyInfo3 = exchangeInfo.getCurrencyInfo();
            String symbol = currencyInfo3 != null ? currencyInfo3.getCode() : null;
            IWalletExchange walletExchange = walletService.walletExchange();
            CurrencyInfo currencyInfo4 = exchangeInfo.getCurrencyInfo();
            String code = currencyInfo4 != null ? currencyInfo4.getCode() : null;
            // Formats through the wallet exchange with the code and the locale getLocale returns
            // for it.
            String formattedBalance = formatBalance(currencyCode, balanceAmount, keepDot, true, symbol, ((WalletExchange) walletExchange).getLocale(code));
            return buildSpannedCoins(exchangeInfo.getCoins(), -1, formattedBalance, null, false);
        }
        // Any type other than -1 or -2 yields null.
        return null;
    }

    /**
     * Builds the balance text and places the icon span at the start of the coin suffix.
     *
     * @param coins Coin count for parenthetical display
     * @param type Balance type: -1 = normal, -2 = revenue
     * @param balanceText Formatted monetary balance text
     * @param localCurrencyText Optional local currency conversion label
     * @param isRevenue Whether it's a revenue balance
     */
    public static CharSequence buildSpannedCoins(long coins, int type,
            String balanceText, String localCurrencyText, boolean isRevenue) {
        IWalletService walletService = ServiceLocator26.get(IWalletService.class);
        WalletStruct wallet = walletService.walletCenter().getWalletStruct();

        Drawable icon = DisplayUtils3.getDrawableResource(R.drawable.ekw);
        // Without the icon drawable the method returns null, so buildBalanceText can return null
        // even when the balance data is present.
        if (icon == null) {
            return null;
        }
        // The icon is sized to a 10 dp square before wrapping it in the span.
        int sizePx = (int) DisplayUtils3.dpToPx(10.0f);
        icon.setBounds(0, 0, sizePx, sizePx);
        DrawableSpan3 span = new DrawableSpan3(icon);

        // Build the coin parenthetical part: ". X )"
        String coinSuffix = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append(". ")
                        .append(coins)
                        .append(" )"));

        // Example: coins 120 gives coinSuffix ". 120 )" (7 chars); for type -1 and balance text
        // "$1.50" the inner text is "$1.50 ( . 120 )", which string resource ntt then formats.
        String spannedText;
        if (type == -1) {
            String innerText = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(balanceText)
                            .append(" ( ")
                            .append(coinSuffix));
            spannedText = DisplayUtils3.getStringFormatted(R.string.ntt, innerText);
        } else {
            // Every type other than -1 takes this branch and picks one of four resources by
            // revenue and periodic payout.
            int resId;
            if (isRevenue) {
                boolean isPeriodic = wallet.isPeriodicPayout;
                resId = isPeriodic ? R.string.nsa : R.string.o3y;
            } else {
                boolean isPeriodic = wallet.isPeriodicPayout;
                resId = isPeriodic ? R.string.nsj : R.string.o3x;
            }

            // A local conversion inserts " ≈ " and the local text between the balance and the coin
            // part.
            if (localCurrencyText != null) {
                String innerText = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append(balanceText)
                                .append(" \u2248 ")
                                .append(localCurrencyText)
                                .append(" ( ")
                                .append(coinSuffix));
                spannedText = DisplayUtils3.getStringFormatted(resId, innerText);
            } else {
                String innerText = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append(balanceText)
                                .append(" ( ")
                                .append(coinSuffix));
                spannedText = DisplayUtils3.getStringFormatted(resId, innerText);
            }
        }

        SpannableString spanned = new SpannableString(spannedText);
        // The span is placed by counting back from the end, so it covers the suffix's '.' only
        // when the formatted resource ends with the inserted text; if the result were "Balance:
        // $1.50 ( . 120 )" (24 chars), tailIndex is 24 - 7 = 17, the '.'.
        int tailIndex = spannedText.length() - coinSuffix.length();
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; an out-of-range index throws inside setSpan and
            // is swallowed, returning the text without the icon.
            spanned.setSpan(span,
                    tailIndex,
                    spannedText.length() - coinSuffix.length() + 1, 33);
        } catch (Throwable ignored) {
        }
        return spanned;
    }

    /**
     * Formats a raw amount (in hundredths) into a display string, either through
     * the wallet exchange's currency formatting or with a plain symbol prefix.
     *
     * @param useExchange If true, formats through the wallet exchange with the currency code
     * @param currencyCode Currency code for formatting context
     * @param locale Locale for number formatting
     */
    public static String formatBalance(String currencySymbol, long balance,
            int keepDot, boolean useExchange, String currencyCode, Locale locale) {
        // The raw amount is in hundredths: 1234 becomes 12.34, and a negative balance stays
        // negative.
        double exchangeRate = balance / Math.pow(10.0d, 2.0d);
        String formattedAmount;
        if (useExchange) {
            IWalletService walletService = ServiceLocator26.get(IWalletService.class);
            IWalletExchange exchange = walletService.walletExchange();
            List<BigDecimal> amounts = Collections.singletonList(
                    new BigDecimal(String.valueOf(exchangeRate)));
            String empty = "";
            String code = currencyCode != null ? currencyCode : empty;
            Boolean flag = Boolean.TRUE;
            Object result = ((WalletExchange) exchange).formatAmounts(amounts, keepDot, code, locale, flag, flag);
            // Only the first formatted string is used, matching the single amount passed in; a
            // null currency code is sent as an empty string.
            formattedAmount = (String) ListProtector.get((List) result, 0);
        } else {
            IWalletExchange exchange = ServiceLocator26.get(IWalletService.class).walletExchange();
            double value = exchangeRate;
            // A null symbol gives no prefix, so the result is just the formatted number.
            String prefix = currencySymbol != null ? currencySymbol : "";
            formattedAmount = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(prefix)
                            .append(((WalletExchange) exchange).formatAmount(value, keepDot)));
        }

        if (DisplayUtils3.isRtl() && !a0.LJJIIJZLJL(formattedAmount, "\u200f", false)) {
            return StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append('\u202a')
                            .append(formattedAmount)
                            .append("\u202c\u200f"));
        }
        return formattedAmount;
    }
}
