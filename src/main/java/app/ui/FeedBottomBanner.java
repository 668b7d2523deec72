/*
 * Factory for a horizontal banner row that holds an optional label and a trailing chevron icon.
 * The caller sets config, channelName, data and aweme before createView; with no config the row
 * comes back empty. The label is added only when a BannerShowChecker2 approves the text for this
 * item, banner and channel; the checker is fetched lazily from ServiceLocator once per instance
 * and then reused. PROPERTIES carries a single property reference describing a recommend-service
 * getter.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedBottomBanner implements BannerViewFactory {
    /**
     * Filled once in the static block below with exactly one entry.
     */
    public static final ReflectedProperty<Object>[] PROPERTIES;
    static {
        PropertyRef propertyReference0Impl = new PropertyRef(
                FeedBottomBanner.class,
                "feedBottomBannerRecommendService",
                "getFeedBottomBannerRecommendService()Lcom/ss/android/ugc/aweme/search/IFeedBottomBannerRecommendService;",
                0
        );
        ReflectionHolder.factory.getClass();
        ReflectedProperty[] propertiesArray = new ReflectedProperty[1];
        propertiesArray[0] = propertyReference0Impl;
        PROPERTIES = propertiesArray;
    }
    public BannerButtonInfo config;
    public CharSequence channelName;
    public BannerCommonStruct data;
    public Aweme aweme;
    /**
     * Volatile so that the double-checked lazy load in createView hands other threads a fully set
     * reference.
     */
    public volatile BannerShowChecker2 showChecker;

    @Override
    public final View createView(Context context) {
        ButtonRowLayout row = new ButtonRowLayout(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ViewAttachTracker.track(row);
        row.setLayoutParams(params);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        BannerButtonInfo buttonInfo = config;
        // Without config no label or icon is built, so the result is a bare, centered row.
        if (buttonInfo != null) {
            // The optional configure callback runs on the row before any child is added.
            Function1<View, Unit> configure = buttonInfo.configure;
            if (configure != null) {
                configure.invoke(row);
            }
            
            TuxTextView textView = new TuxTextView(context, null, 6, 0);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ViewUtils.applyLayoutParams(textView, textParams);
            textView.setTuxFont(62);
            textView.setTextColorRes(R.attr.e5);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setText(buttonInfo.text);
            TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ViewUtils.applyIconLayoutParams(iconView, iconParams);
            IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
            // Both sides are 16 dp converted to pixels, so the chevron keeps the same physical
            // size on every screen density.
            drawableBuilder.width = DimensionUtils.pxOf(DpConverter.dpToPx(16));
            drawableBuilder.height = DimensionUtils.pxOf(DpConverter.dpToPx(16));
            drawableBuilder.iconRes = R.raw.icon_chevron_right_offset_ltr;
            // Tint and fallback tint use the label's text color attribute, so the icon and the
            // text match.
            drawableBuilder.tintAttr = drawableBuilder.fallbackTintAttr = R.attr.e5;
            iconView.setTuxIcon(drawableBuilder);
            BannerShowChecker2 checker = showChecker;
            if (checker == null) {
                // The second read under the lock stops two threads from both asking
                // ServiceLocator; only the first result is stored and reused.
                synchronized (this) {
                    checker = showChecker;
                    if (checker == null) {
                        checker = (BannerShowChecker2) ServiceLocator.getBannerShowChecker();
                        showChecker = checker;
                    }
                }
            }
            // aweme, data and channelName are passed as they stand, which is null for any the
            // caller never set.
            if (checker.shouldShow(
                context,
                aweme,
                data,
                channelName,
                buttonInfo.text)) {
                row.addView(textView);
            }
            // The icon is added whatever the checker returns, so a rejected label still leaves the
            // chevron in the row.
            row.addView(iconView);
        }
        return row;
    }
}
