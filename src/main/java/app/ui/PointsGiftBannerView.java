/*
 * Points gift banner: an icon, a title and a points balance side by side, plus an arrow.
 * bindPointsGift preloads the wallet once per view, reports the banner with the user level, sizes
 * the icon, sets the background, then passes the banner text to updateRemainingPoints.
 * updateRemainingPoints falls back to a date-range string from the gift list when the text is
 * empty, adds the balance from the coin incentive task manager with a point icon, and splits the
 * row width between title and balance. isPlainStyle is constant, so BlockableView callers always
 * see this banner as styled.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;
import kotlin.text.u;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class PointsGiftBannerView extends ConstraintLayout implements BlockableView {
    public final BannerArrowView arrowView;
    public final ImageView leftIconView;
    public final LinearLayout textContainer;
    public final TitleTextView titleView;
    public final TitleTextView pointsView;
    /**
     * Guards the wallet preload so it runs only on the first bind of this view instance.
     */
    public boolean walletPreloaded;

    public PointsGiftBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PointsGiftBannerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.i0o, this);
        this.leftIconView = (ImageView) findViewById(R.id.m1j);
        this.textContainer = (LinearLayout) findViewById(R.id.pfb);
        this.titleView = (TitleTextView) findViewById(R.id.ih3);
        this.pointsView = (TitleTextView) findViewById(R.id.zty);
        this.arrowView = (BannerArrowView) findViewById(R.id.vwv);
    }

    /**
     * Formats with the pattern "ll-Y" in the context's locale; e.g. a 10-digit value such as
     * 1700000000 becomes 1700000000000, and any length other than 13, such as 12 or 14 digits, is
     * multiplied too.
     */
    public static String formatDate(long timestamp, Context context) {
        String l = Long.toString(timestamp);
        // A 13-digit timestamp is already in milliseconds, otherwise it is in seconds
        return new BDDateFormat("ll-Y").format(l.length() != 13 ? 1000 * timestamp : timestamp, LocaleUtils.getLocale(context));
    }

    @Override // BlockableView
    public final boolean isPlainStyle() {
        // Always false, whatever data was bound.
        return false;
    }

    public final void bindPointsGift(GiftPanelBanner banner, long j) {
        // Preloads the wallet center with the points-gift exchange and charge types; later binds
        // skip it because the flag stays true.
        if (!this.walletPreloaded) {
            ServiceManager.getService(IWalletService.class).walletCenter().preload(PrimaryTokenSource.LIVE_DETAIL, ExchangeType.UG_POINTS_GIFT, ChargeEventType.UG_POINTS_GIFT, false);
            this.walletPreloaded = true;
        }
        UserLevelInfo userLevelInfo = ServiceManager.getService(IUserLevelService.class).getUserLevelInfo();
        // Reports the banner as "points_gift" with the user's level, or 0 when no level info is
        // available, together with j.
        BannerReporter.report(userLevelInfo != null ? userLevelInfo.level : 0, j, "points_gift", false);
        ImageView imageView = this.leftIconView;
        ViewImageUtils.setImageBounds(imageView, banner.leftIcon, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        ImageView imageView2 = this.leftIconView;
        ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
        // Only MarginLayoutParams are resized; any other type becomes null, the sizing block is
        // skipped and null is what gets applied.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            ImageModel imageModel = banner.leftIcon;
            marginLayoutParams.height = DimenUtils.dpToPx(imageModel != null ? imageModel.height : 48);
            ImageModel imageModel2 = banner.leftIcon;
            marginLayoutParams.width = DimenUtils.dpToPx(imageModel2 != null ? imageModel2.width : 48);
            // Fall back to 48dp when the icon has no size
            int i = marginLayoutParams.height;
            if (i == 0) {
                marginLayoutParams.height = DimenUtils.dpToPx(48);
            }
            int i2 = marginLayoutParams.width;
            if (i2 == 0) {
                marginLayoutParams.width = DimenUtils.dpToPx(48);
            }
            marginLayoutParams.setMarginStart(0);
        }
        ViewUtils2.applyLayoutParams(imageView2, marginLayoutParams);
        // Gradient from the first colour to the optional second; when the first is missing or
        // invalid nothing changes, and no flag is kept since isPlainStyle ignores the background.
        if (!CollectionUtil.isListEmpty(banner.bgColors)) {
            List<String> list = banner.bgColors;
            String str = null;
            String str2 = list != null ? ListProtector.get(list, 0) : null;
            List<String> list2 = banner.bgColors;
            if (list2 != null && list2.size() > 1) {
                str = ListProtector.get(list2, 1);
            }
            Drawable drawable = (str2 == null || !GradientBackgroundUtils.isValidColor(str2)) ? null : GradientBackgroundUtils.createGradient(str2, str);
            if (drawable != null) {
                setBackground(drawable);
            }
        } else {
            setBackgroundResource(R.drawable.dui);
        }
        // Banner text goes through EmojiSpanHelper with its default pattern and is flattened to a
        // plain string; a null text gives "", which triggers the date fallback.
        updateRemainingPoints(banner.displayText != null ? EmojiSpanHelper.formatText(banner.displayText, banner.displayText.defaultPattern).toString() : "");
    }

    /**
     * Sets str as the title with the balance beside it; returns without touching the views when
     * str and the date fallback are both empty, or when no task manager or balance is available.
     */
    public final void updateRemainingPoints(String str) {
        Long l;
        Long l2;
        PointsTaskManager taskManager;
        String str2;
        SpannableStringBuilder spannableStringBuilder = null;
        GiftListResult giftListResult = GiftService.INSTANCE.getGiftListResult();
        // Valid start and end come from the current gift list; both stay null when any link in
        // that chain is missing.
        if (giftListResult == null || giftListResult.giftsInfo == null || giftListResult.giftsInfo.pointsGiftInfo == null) {
            l = null;
            l2 = null;
        } else {
            GiftsInfo.UGPointsGiftInfo ugPointsGiftInfo = giftListResult.giftsInfo.pointsGiftInfo;
            Long l3 = ugPointsGiftInfo.validStartAt;
            l2 = ugPointsGiftInfo.validEndAt;
            l = l3;
        }
        // Empty text falls back to the a4m string combined with the formatted start and end dates,
        // only when both are known; otherwise str stays empty and the next check returns.
        if (str.length() == 0) {
            if (l == null || l2 == null) {
                str = "";
            } else {
                str = getContext().getString(R.string.a4m);
                str = u.LJJI(str, "{date1}", formatDate(l.longValue(), getContext()), false);
                str = u.LJJI(str, "{date2}", formatDate(l2.longValue(), getContext()), false);
            }
        }
        if (str.length() == 0) {
            return;
        }
        ICoinIncentiveService coinIncentiveService = CoinIncentiveServiceHelper.getCoinIncentiveService();
        if (coinIncentiveService != null && (taskManager = coinIncentiveService.getTaskManager()) != null) {
            Long balance = taskManager.getBalance();
            if (balance != null) {
                long longValue = balance.longValue();
                // Negative balances and those under 1000 are printed by String.valueOf unchanged.
                if (longValue >= 1000) {
                    // Group the digits in threes with commas
                    StringBuffer stringBuffer = new StringBuffer();
                    int i = 0;
                    // E.g. 1234567: digits 7, 6, 5 are prepended, then a comma, then 4, 3, 2, then
                    // a comma, then 1, giving "1,234,567"; a comma needs more digits left, so
                    // 100000 gives "100,000" with no leading comma.
                    while (longValue > 0) {
                        stringBuffer.insert(0, longValue % 10);
                        i++;
                        longValue /= 10;
                        if (i % 3 == 0 && longValue > 0) {
                            stringBuffer.insert(0, ',');
                        }
                    }
                    str2 = stringBuffer.toString();
                } else {
                    str2 = String.valueOf(longValue);
                }
                // E.g. "(img1,234)"; the span set below covers three characters from the position
                // a0.LJJIL reports for "img".
                String build = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("(img").append(str2).append(')'));
                // Service and task manager are looked up again before fetching the icon; if either
                // or the icon is missing, spannableStringBuilder stays null.
                ICoinIncentiveService coinIncentiveService2 = CoinIncentiveServiceHelper.getCoinIncentiveService();
                if (coinIncentiveService2 != null && coinIncentiveService2.getTaskManager() != null) {
                    Drawable pointIcon = PointsTaskManager.getPointIcon(getContext());
                    if (pointIcon != null) {
                        // Icon is drawn 15dp square.
                        pointIcon.setBounds(0, 0, DimenUtils.dpToPx(15), DimenUtils.dpToPx(15));
                        ImageSpan imageSpan = new ImageSpan(pointIcon);
                        int indexOf = a0.LJJIL(build, "img", 0, false, 6);
                        // Flag 17 used below is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder = new SpannableStringBuilder(build);
                        // The "img" placeholder is replaced by the point icon; a failed span is ignored
                        try {
                            spannableStringBuilder.setSpan(imageSpan, indexOf, indexOf + 3, 17);
                        } catch (Throwable unused) {
                        }
                    }
                }
                // Measures the balance and the title with their own paints to compare their sum
                // with the container's current width.
                String valueOf = String.valueOf(spannableStringBuilder);
                float measureText = this.pointsView.getPaint().measureText(valueOf);
                TitleTextView titleTextView = this.titleView;
                float measureText2 = titleTextView.getPaint().measureText(str);
                float width = this.textContainer.getWidth();
                // When both don't fit, the title is narrowed to the width left over and scrolled
                // with no repeat limit (-1); e.g. container 300px, balance 80px, title 260px gives
                // a 220px title.
                if (measureText2 + measureText > width) {
                    titleTextView.getLayoutParams().width = (int) (width - measureText);
                    titleTextView.setText(str);
                    this.pointsView.setText(spannableStringBuilder);
                    DescScrollHelper.restartScroll(titleTextView);
                    titleTextView.setMarqueeRepeatLimit(-1);
                } else {
                    // When they fit, the title wraps its content (-2 is WRAP_CONTENT), stops
                    // scrolling by being deselected, and asks for a new layout.
                    titleTextView.getLayoutParams().width = -2;
                    titleTextView.setText(str);
                    this.pointsView.setText(spannableStringBuilder);
                    titleTextView.setSelected(false);
                    titleTextView.requestLayout();
                }
            }
        }
    }

    /**
     * Same listener chain as GiftBannerView2, then the arrow is flagged visible through
     * setVisibilityFlag.
     */
    public final void setBannerClickListener(Function0<Unit> function0) {
        View.OnClickListener listener = new ACListenerS144S0100000_26(function0, 140);
        if (ClickWrapConfig.enabled) {
            listener = new ClickListenerWrapper(listener);
        }
        View.OnClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
        ViewUtils2.setVisibilityFlag(this.arrowView, 0);
    }
}
