/*
 * Stateless helpers for the exchange and recharge banner area: buildExchangeLabel passes display,
 * revenue and payout flags to RechargeTipProvider, buildSpannedSuffix puts the icon span on the
 * first character of a label's suffix, shouldShowBanner combines a touch-point marker, the
 * recharge count and eligibility checks, and formatExchangeAmount turns hundredths into currency
 * text with right-to-left wrapping.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.a0;

/**
 * Formats recharge text: numeric amounts, exchange titles, and spannable info text.
 */
public final class RechargeTextHelper {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Returns the exchange entrance title for the given exchange input.
     */
    public static String buildExchangeLabel(ExchangeBannerInputData exchangeInput) {
        ExchangeDisplayInfo displayInfo = exchangeInput.displayInfo;
        // With no display info the title resource is null, and a missing revenue object passes
        // null to LiveUtilsKt.isTrue.
        Integer titleResId = displayInfo != null ? Integer.valueOf(displayInfo.exchangeEntranceTitle) : null;
        int diamond = exchangeInput.exchangeType;
        RevenueExchange revenue = exchangeInput.walletStruct.revenue;
        boolean isRevenue = LiveUtilsKt.isTrue(revenue != null ? Boolean.valueOf(revenue.isRevenue()) : null);
        boolean isPeriodic = exchangeInput.walletStruct.isPeriodicPayout;
        return RechargeTipProvider.getRechargeTip(
                diamond, titleResId, isRevenue, isPeriodic);
    }

    /**
     * Places the icon span at the start of the given suffix within the full label.
     */
    public static CharSequence buildSpannedSuffix(String questionMark, String fullLabel) {
        Drawable icon = DisplayUtils3.getDrawableResource(R.drawable.ekw);
        if (icon == null) {
            return null;
        }
        int sizePx = (int) DisplayUtils3.dpToPx(10.0f);
        icon.setBounds(0, 0, sizePx, sizePx);
        DrawableSpan3 span = new DrawableSpan3(icon);
        SpannableString spanned = new SpannableString(fullLabel);
        // Example: fullLabel "Coins ?" with questionMark "?" gives tailIndex 6 and a span over [6,
        // 7), the '?'; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. This assumes fullLabel ends with the
        // suffix; a suffix longer than the label gives a negative index, setSpan throws, and the
        // exception is swallowed, leaving no icon.
        int tailIndex = fullLabel.length() - questionMark.length();
        try {
            spanned.setSpan(span,
                    tailIndex,
                    fullLabel.length() - questionMark.length() + 1, 33);
        } catch (Throwable ignored) {
        }
        return spanned;
    }

    /**
     * Determines whether the recharge banner should be visible.
     * Controlled by feature flags and exchange eligibility.
     */
    public static boolean shouldShowBanner(RechargeBannerParams query, boolean excludeRevenue, IWalletService service, int excludeBalance) {
        BannerStateHolder.INSTANCE.ensureInitialized();
        TouchPointUpdater5 tp = TouchPointRegistry.find(TouchPointType.RECHARGE_BANNER_TP.getType());
        RenderMarker marker = tp != null ? tp.renderMarker : null;
        // A render marker on the recharge banner touch point shows the banner before the recharge
        // count is even checked.
        if (marker != null) {
            return true;
        }
        // Zero recharges hides the banner unless the marker case above applied.
        if (query.rechargeCount == 0) {
            return false;
        }
        EligibilityChecker2 checker = service.walletCenter().getEligibilityChecker(query.rechargeType);
        // The banner is hidden only when all four hold: excludeBalance is not 3, room mode is off,
        // the checker is missing or not eligible for the footer position, and excludeRevenue is
        // false; for example excludeBalance 3 shows it regardless of eligibility.
        if (excludeBalance != 3 && !RoomModeChecker.isEnabled()
                && !LiveUtilsKt.isTrue(checker != null
                        ? Boolean.valueOf(checker.isEligible(EmailPromptPosition.LIVE_RECHARGE_PANEL_FOOTER)) : null)
                && !excludeRevenue) {
            return false;
        }
        return true;
    }

    /**
     * Formats an exchange amount for display in the recharge UI.
     * Delegates to WalletExchange for currency formatting, then for RTL layouts
     * wraps the text in LRE/PDF marks followed by an RLM.
     */
    public static String formatExchangeAmount(ExchangeBannerInputData context, String padFlag, long coinsValue, int diamondAmount, boolean keepDot, String currencyCode, Locale locale) {
        // coinsValue is in hundredths, so 1999 becomes 19.99.
        double exchangeRate = coinsValue / Math.pow(10.0d, 2.0d);
        String result;
        String empty = "";
        // keepDot picks the path: true formats through formatAmounts with diamondAmount, the
        // currency code (empty when null) and locale and takes the first result; false prefixes
        // padFlag to formatAmount output.
        if (keepDot) {
            result = (String) ListProtector.get(((WalletExchange) context.walletExchange).formatAmounts(
                    Collections.singletonList(new BigDecimal(String.valueOf(exchangeRate))),
                    diamondAmount, currencyCode != null ? currencyCode : empty, locale,
                    Boolean.TRUE, Boolean.TRUE), 0);
        } else {
            result = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(padFlag != null ? padFlag : empty)
            .append(((WalletExchange) context.walletExchange).formatAmount(exchangeRate, diamondAmount)));
        }
        // Same right-to-left wrapping as RechargeBalanceHelper.formatBalance, skipped when
        // a0.LJJIIJZLJL returns true for U+200F.
        if (DisplayUtils3.isRtl() && !a0.LJJIIJZLJL(result, "\u200f", false)) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append('\u202a').append(result).append("\u202c\u200f"));
        }
        return result;
    }
}
