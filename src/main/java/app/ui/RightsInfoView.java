/*
 * Shows a rights entry as a container background, an optional icon and highlighted text. bind
 * picks dark or light colours and icon from the current mode and sizes the icon 16dp wide while
 * keeping its aspect ratio. It hides the icon when either dimension is missing or not positive. It
 * then rebuilds the text so that each [[...]] segment loses its brackets and takes the highlight
 * colour. A text weight, when present, selects one of three fonts. The child views come from an
 * inflated layout and are null-checked before each use.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.IconModel;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.RightsInfo;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.TextConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.regex.Matcher;

public final class RightsInfoView extends FrameLayout {
    public final LinearLayout container;
    public final SmartImageView iconView;
    public final TuxTextView textView;

    public RightsInfoView(Context context) {
        super(context, null, 0);
        // Inflates without attaching, then adds the root itself so it becomes this frame's only
        // child; the three lookups search that root.
        View view = ViewInflater.inflate(context, R.layout.bpw, this, false);
        addView(view);
        FeedCardStyler.INSTANCE.getClass();
        this.container = (LinearLayout) FeedCardStyler.findViewSafely(R.id.efv, view);
        this.iconView = (SmartImageView) FeedCardStyler.findViewSafely(R.id.kxt, view);
        this.textView = (TuxTextView) FeedCardStyler.findViewSafely(R.id.yq6, view);
    }

    /**
     * The dark and light paths repeat the same steps on different fields: bgDarkColor, darkIcon
     * and highLightDarkColor against bgColor, lightIcon and highLightColor. Dark mode is checked
     * twice, once for background and icon and again for the highlight colour.
     */
    public final void bind(RightsInfo rightsInfo) {
        String str = "";
        int i = 0;
        if (DarkModeChecker3.isDarkMode(getContext())) {
            TextConfig textConfig = rightsInfo.textConfig;
            if (textConfig != null) {
                String str2 = textConfig.bgDarkColor;
                // A null or empty colour leaves the container's background unchanged.
                if (str2 != null && str2.length() > 0) {
                    LinearLayout container = this.container;
                    if (container != null) {
                        container.setBackgroundColor(ColorProtector.parseColor(str2));
                    }
                }
            }
            IconModel darkIcon = rightsInfo.darkIcon;
            List<String> urlList;
            Object iconUrl;
            // Takes the first URL; a missing icon, URL list or first entry falls back to an empty
            // string.
            if (darkIcon == null || (urlList = darkIcon.urlList) == null || (iconUrl = ListUtils17.getOrNull(0, urlList)) == null) {
                iconUrl = "";
            }
            IconModel darkIcon2 = rightsInfo.darkIcon;
            Integer height;
            int iconHeight;
            if (darkIcon2 != null && (height = darkIcon2.height) != null) {
                iconHeight = height;
            } else {
                // The default 1 never reaches the division: the check below requires both
                // dimensions to be positive, so no zero or default width is divided by.
                iconHeight = 1;
            }
            IconModel darkIcon3 = rightsInfo.darkIcon;
            Integer width;
            int iconWidth;
            if (darkIcon3 != null && (width = darkIcon3.width) != null) {
                iconWidth = width;
            } else {
                iconWidth = 1;
            }
            IconModel darkIcon4 = rightsInfo.darkIcon;
            Integer height2;
            IconModel darkIcon5;
            Integer width2;
            if (darkIcon4 != null && (height2 = darkIcon4.height) != null && height2.intValue() > 0
                    && (darkIcon5 = rightsInfo.darkIcon) != null && (width2 = darkIcon5.width) != null
                    && width2.intValue() > 0) {
                // Width stays 16dp and height keeps the icon's ratio: height 48, width 16 give 48dp.
                int scaledHeight = DimensionUtils.dpToPx(16) * iconHeight / iconWidth;
                // Builds an image request for the URL, points it at iconView and starts it; the
                // view's size is set afterwards.
                ImageLoader11.INSTANCE.getClass();
                LightenImageRequestBuilder request = ImageLoader11.request(iconUrl);
                request.target = this.iconView;
                ViewUtils5.loadImage(request);
                SmartImageView iconView2 = this.iconView;
                if (iconView2 != null) {
                    ViewGroup.LayoutParams layoutParams = iconView2.getLayoutParams();
                    layoutParams.width = DimensionUtils.dpToPx(16);
                    layoutParams.height = scaledHeight;
                    ViewUtils5.updateLayoutParams(iconView2, layoutParams);
                }
            } else {
                SmartImageView iconView = this.iconView;
                if (iconView != null) {
                    // 8 is the value of View.GONE.
                    ViewUtils5.setVisibility(8, iconView);
                }
            }
        } else {
            TextConfig textConfig2 = rightsInfo.textConfig;
            if (textConfig2 != null) {
                String str3 = textConfig2.bgColor;
                if (str3 != null && str3.length() > 0) {
                    LinearLayout container2 = this.container;
                    if (container2 != null) {
                        container2.setBackgroundColor(ColorProtector.parseColor(str3));
                    }
                }
            }
            IconModel lightIcon = rightsInfo.lightIcon;
            List<String> urlList2;
            Object iconUrl2;
            if (lightIcon == null || (urlList2 = lightIcon.urlList) == null || (iconUrl2 = ListUtils17.getOrNull(0, urlList2)) == null) {
                iconUrl2 = "";
            }
            IconModel darkIcon6 = rightsInfo.lightIcon;
            Integer height3;
            int iconHeight2;
            if (darkIcon6 != null && (height3 = darkIcon6.height) != null) {
                iconHeight2 = height3;
            } else {
                iconHeight2 = 1;
            }
            IconModel darkIcon7 = rightsInfo.lightIcon;
            Integer width3;
            int iconWidth2;
            if (darkIcon7 != null && (width3 = darkIcon7.width) != null) {
                iconWidth2 = width3;
            } else {
                iconWidth2 = 1;
            }
            IconModel darkIcon8 = rightsInfo.lightIcon;
            Integer height4;
            IconModel darkIcon9;
            Integer width4;
            if (darkIcon8 != null && (height4 = darkIcon8.height) != null && height4.intValue() > 0
                    && (darkIcon9 = rightsInfo.lightIcon) != null && (width4 = darkIcon9.width) != null
                    && width4.intValue() > 0) {
                // Same ratio rule in light mode: an icon 8 high and 16 wide gets half of 16dp in
                // pixels, with integer division rounding down.
                int scaledHeight2 = DimensionUtils.dpToPx(16) * iconHeight2 / iconWidth2;
                ImageLoader11.INSTANCE.getClass();
                LightenImageRequestBuilder request2 = ImageLoader11.request(iconUrl2);
                request2.target = this.iconView;
                ViewUtils5.loadImage(request2);
                SmartImageView iconView4 = this.iconView;
                if (iconView4 != null) {
                    ViewGroup.LayoutParams layoutParams2 = iconView4.getLayoutParams();
                    layoutParams2.width = DimensionUtils.dpToPx(16);
                    layoutParams2.height = scaledHeight2;
                    ViewUtils5.updateLayoutParams(iconView4, layoutParams2);
                }
            } else {
                SmartImageView iconView3 = this.iconView;
                if (iconView3 != null) {
                    ViewUtils5.setVisibility(8, iconView3);
                }
            }
        }
        int highlightColor;
        if (DarkModeChecker3.isDarkMode(getContext())) {
            TextConfig textConfig3 = rightsInfo.textConfig;
            // The colour is fixed before the loop, so every bracketed segment gets the same one.
            highlightColor = ColorProtector.parseColor(textConfig3 != null ? textConfig3.highLightDarkColor : null);
        } else {
            TextConfig textConfig4 = rightsInfo.textConfig;
            highlightColor = ColorProtector.parseColor(textConfig4 != null ? textConfig4.highLightColor : null);
        }
        TuxTextView textView = this.textView;
        String text = rightsInfo.text;
        // Null text becomes empty, which gives an empty styled string.
        String str4 = text == null ? str : text;
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Text wrapped in [[...]] is highlighted
        Matcher matcher = PatternProtector.compile("\\[\\[(.*?)\\]\\]").matcher(str4);
        // The lazy group stops at the first closing pair, so "[[a]] and [[b]]" gives two segments
        // rather than one; "Save [[20%]] now" becomes "Save 20% now" with colour on index 5 to 8.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String captureText = matcher.group(1);
            spannable.append(str4.substring(i, start));
            int length = spannable.length();
            spannable.append(captureText);
            int length2 = spannable.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(highlightColor);
            try {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a failing setSpan is swallowed and the
                // segment stays uncoloured.
                spannable.setSpan(foregroundColorSpan, length, length2, 33);
            } catch (Throwable unused) {
            }
            // i marks the end of the last match in the source string, and the tail copy below
            // starts from it.
            i = end;
        }
        if (i < str4.length()) {
            spannable.append(str4.substring(i));
        }
        if (textView != null) {
            textView.setText(spannable);
        }
        TextConfig textConfig5 = rightsInfo.textConfig;
        if (textConfig5 != null) {
            Integer textWeight = textConfig5.textWeight;
            if (textWeight != null) {
                Integer num5 = textWeight;
                TuxTextView textView2 = this.textView;
                if (textView2 != null) {
                    // A weight of 700 or more picks 33, 500 to 699 picks 32 and anything lower
                    // picks 31; a weight of 600 gives 32.
                    textView2.setTuxFont(num5.intValue() >= 700 ? 33 : num5.intValue() >= 500 ? 32 : 31);
                }
            }
        }
    }
}
