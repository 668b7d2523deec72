/*
 * Resolves public-screen chat styling from remote settings and applies it to text views. Every
 * getter takes a boolean: true reads the anchor settings and false reads the audience settings.
 * applyContentStyle and applyUserStyle are the entry points. Each one sets the shadow, the color
 * and the text size, then calls applyLineHeightSpan with the view's resulting line height. Color
 * parsing falls back to fixed defaults on bad values, and the four static cache fields are shared
 * by all calls on both sides.
 */
package app.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAdaptiveLineHeightSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorBadgeSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContainerHeightSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentFontColorSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentShadowSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorNameShadowSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontSizeSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorUserFontColorSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceBadgeSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContainerHeightSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentFontColorSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentShadowSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceNameShadowSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontSizeSetting;
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceUserFontColorSetting;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class PublicScreenUiStyle {
    /**
     * A positive value here overrides the anchor container height setting in getContainerHeight. A
     * value of zero or less means the setting is read instead.
     */
    public static int cachedAnchorContainerHeight = 0;
    /**
     * A positive value here overrides the audience container height, and it also skips the
     * landscape pad adjustments in getContainerHeight.
     */
    public static int cachedAudienceContainerHeight = 0;
    /**
     * applyContentShadow reuses this color when it is positive and rewrites it on each shadowed
     * call. One field serves anchor and audience alike, so a positive color cached by one side is
     * used for the other.
     */
    public static int cachedContentShadowColor = 0;
    /**
     * applyNameShadow reuses this name shadow color when it is positive, on the same shared,
     * both-sides terms as cachedContentShadowColor.
     */
    public static int cachedNameShadowColor = 0;

    /**
     * Converts the side's badge height from dp with dp2px. The int cast drops the fraction, so
     * 20.7 px becomes 20.
     */
    public static int getBadgeHeight(boolean z) {
        if (z) {
            return (int) DisplayUtils3.dp2px(LivePublicScreenUiConfigAnchorBadgeSetting.INSTANCE.getValue().height);
        }
        return (int) DisplayUtils3.dp2px(LivePublicScreenUiConfigAudienceBadgeSetting.INSTANCE.getValue().height);
    }

    /**
     * Returns typographyName from the side's badge setting as is, with no conversion.
     */
    public static int getBadgeTypography(boolean z) {
        return z ? LivePublicScreenUiConfigAnchorBadgeSetting.INSTANCE.getValue().typographyName : LivePublicScreenUiConfigAudienceBadgeSetting.INSTANCE.getValue().typographyName;
    }

    /**
     * An unparsable color string and a parsed result of 0 (fully transparent black, such as
     * "#00000000") both give the fixed fallback color. So this method never returns 0.
     */
    public static int getContentFontColor(boolean z) {
        String value = z ? LivePublicScreenUiConfigAnchorContentFontColorSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceContentFontColorSetting.INSTANCE.getValue();
        int i;
        try {
            i = Color.parseColor(value);
        } catch (Exception unused) {
            i = ColorProtector.parseColor("#E6FFFFFF");
        }
        return i == 0 ? ColorProtector.parseColor("#E6FFFFFF") : i;
    }

    /**
     * Precedence runs in this order: a positive cached height first, then, for the audience only,
     * the two landscape pad rules, and last the side's setting converted through
     * ViewHider.toPixels.
     */
    public static int getContainerHeight(boolean z) {
        if (z) {
            if (cachedAnchorContainerHeight > 0) {
                return ViewHider.toPixels(cachedAnchorContainerHeight);
            }
            return ViewHider.toPixels(LivePublicScreenUiConfigAnchorContainerHeightSetting.INSTANCE.getValue());
        } else if (cachedAudienceContainerHeight > 0) {
            return ViewHider.toPixels(cachedAudienceContainerHeight);
        } else {
            // In landscape, when IHostPad's Il0() check passes, the height is at least half the
            // screen. With a 2000 px screen and a 600 px setting, max(1000, 600) gives 1000.
            if (LiveUtilsKt.isLandscapeOrientation(DisplayUtils3.orientationMode) && ServiceLocator26.getService(IHostPad.class).Il0()) {
                return Math.max(DisplayUtils3.getScreenHeight() / 2, ViewHider.toPixels(LivePublicScreenUiConfigAudienceContainerHeightSetting.INSTANCE.getValue()));
            }
            if (LiveUtilsKt.isLandscapeOrientation(DisplayUtils3.orientationMode) && ServiceLocator26.getService(IHostPad.class).vO()) {
                // Clamps the setting between a third and a half of the screen height. On an 1800
                // px screen, a 500 px setting becomes 600, a 700 px setting stays 700, and a 1200
                // px setting becomes 900.
                return Math.max(DisplayUtils3.getScreenHeight() / 3, Math.min(DisplayUtils3.getScreenHeight() / 2, ViewHider.toPixels(LivePublicScreenUiConfigAudienceContainerHeightSetting.INSTANCE.getValue())));
            }
            return ViewHider.toPixels(LivePublicScreenUiConfigAudienceContainerHeightSetting.INSTANCE.getValue());
        }
    }

    /**
     * Works like getContentFontColor but reads the user font color settings and falls back to
     * "#80FFFFFF". Zero is likewise never returned.
     */
    public static int getUserFontColor(boolean z) {
        String value = z ? LivePublicScreenUiConfigAnchorUserFontColorSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceUserFontColorSetting.INSTANCE.getValue();
        int i;
        try {
            i = Color.parseColor(value);
        } catch (Exception unused) {
            i = ColorProtector.parseColor("#80FFFFFF");
        }
        return i == 0 ? ColorProtector.parseColor("#80FFFFFF") : i;
    }

    /**
     * Leaves exactly one MinLineHeightSpan over the whole text. That span reuses the largest
     * positive line height already on the text, or else uses i, the caller's line height.
     */
    public static void applyLineHeightSpan(int i, CharSequence charSequence) {
        MinLineHeightSpan minLineHeightSpan = null;
        // Does nothing unless the adaptive line height setting is on, i is positive and the text
        // is a SpannableString. The span is changed in place, so other CharSequence types are left
        // as they are.
        if (LivePublicScreenUiConfigAdaptiveLineHeightSetting.INSTANCE.enable() && i > 0 && (charSequence instanceof SpannableString)) {
            SpannableString spannableString = (SpannableString) charSequence;
            if (spannableString == null) {
                return;
            }
            MinLineHeightSpan[] minLineHeightSpanArr = (MinLineHeightSpan[]) spannableString.getSpans(0, spannableString.length(), MinLineHeightSpan.class);
            // Finds the span with the largest minLineHeight. For existing heights 24, 36 and 30,
            // the new span gets 36.
            if (minLineHeightSpanArr.length != 0) {
                // Pick the existing span with the largest line height
                MinLineHeightSpan maxSpan = minLineHeightSpanArr[0];
                int lastIndex = minLineHeightSpanArr.length - 1;
                if (lastIndex != 0) {
                    int maxHeight = maxSpan.minLineHeight;
                    for (int index = 1; index <= lastIndex; index++) {
                        MinLineHeightSpan span = minLineHeightSpanArr[index];
                        int height = span.minLineHeight;
                        if (maxHeight < height) {
                            maxSpan = span;
                            maxHeight = height;
                        }
                    }
                }
                if (maxSpan != null) {
                    Integer maxLineHeight = maxSpan.minLineHeight;
                    // A largest height of zero or less is not reused, and the code falls back to a
                    // span built from i.
                    if (maxLineHeight != null && maxLineHeight.intValue() > 0) {
                        minLineHeightSpan = new MinLineHeightSpan(maxLineHeight);
                    }
                }
            }
            if (minLineHeightSpan == null) {
                minLineHeightSpan = new MinLineHeightSpan(i);
            }
            // Every old span is removed before the new one is added. Without this step, the spans
            // would pile up on repeated styling calls.
            for (MinLineHeightSpan minLineHeightSpan2 : minLineHeightSpanArr) {
                spannableString.removeSpan(minLineHeightSpan2);
            }
            int length = spannableString.length();
            try {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end also
                // gets the span. Any error from setSpan is swallowed, which leaves the text with
                // no line-height span, because the old spans are already gone.
                spannableString.setSpan(minLineHeightSpan, 0, length, 17);
            } catch (Throwable th) {
            }
        }
    }

    public static void applyContentStyle(SimpleLiveTextView simpleLiveTextView, boolean z, boolean z2) {
        // When z2 is false, the view is left completely untouched.
        if (z2) {
            int contentFontColor = getContentFontColor(z);
            float value = z ? LivePublicScreenUiConfigAnchorTextFontSizeSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceTextFontSizeSetting.INSTANCE.getValue();
            PublicScreenUiStyle.applyContentShadow(simpleLiveTextView, z, true, true);
            simpleLiveTextView.setTextColor(contentFontColor);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the setting's size is taken in dp.
            simpleLiveTextView.setTextSize(1, value);
            CharSequence text = simpleLiveTextView.getText();
            // The line height is read after setTextSize, so the span is sized from the new font
            // size rather than the old one.
            PublicScreenUiStyle.applyLineHeightSpan(simpleLiveTextView.getLineHeight(), text);
        }
    }

    /**
     * Mirrors applyContentStyle for user name text, using the user font color and applyNameShadow.
     */
    public static void applyUserStyle(TextView textView, boolean z, boolean z2) {
        if (z2) {
            int userFontColor = getUserFontColor(z);
            float value = z ? LivePublicScreenUiConfigAnchorTextFontSizeSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceTextFontSizeSetting.INSTANCE.getValue();
            PublicScreenUiStyle.applyNameShadow(textView, z, true, true);
            textView.setTextColor(userFontColor);
            textView.setTextSize(1, value);
            CharSequence text = textView.getText();
            PublicScreenUiStyle.applyLineHeightSpan(textView.getLineHeight(), text);
        }
    }

    /**
     * When z2 is false, the current shadow is kept. When z3 is false, the shadow is cleared with
     * radius 0 and color 0. Otherwise the side's content shadow setting is applied.
     */
    public static void applyContentShadow(SimpleLiveTextView simpleLiveTextView, boolean z, boolean z2, boolean z3) {
        if (!z2) {
            return;
        }
        if (!z3) {
            simpleLiveTextView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }
        String str = z ? LivePublicScreenUiConfigAnchorContentShadowSetting.INSTANCE.getValue().shadowColor : LivePublicScreenUiConfigAudienceContentShadowSetting.INSTANCE.getValue().shadowColor;
        int i = cachedContentShadowColor;
        // Only a positive cached color is reused. Colors whose alpha byte is 0x80 or more are
        // negative ints, so for them the string is parsed again on each call, with "#33000000" as
        // the fallback.
        if (i <= 0) {
            try {
                i = Color.parseColor(str);
            } catch (Exception unused) {
                i = ColorProtector.parseColor("#33000000");
            }
        }
        cachedContentShadowColor = i;
        float f = z ? LivePublicScreenUiConfigAnchorContentShadowSetting.INSTANCE.getValue().shadowHeight : LivePublicScreenUiConfigAudienceContentShadowSetting.INSTANCE.getValue().shadowHeight;
        float f2 = z ? LivePublicScreenUiConfigAnchorContentShadowSetting.INSTANCE.getValue().shadowX : LivePublicScreenUiConfigAudienceContentShadowSetting.INSTANCE.getValue().shadowX;
        // The setShadowLayer arguments are radius, dx, dy and color. Here shadowHeight is the
        // radius and shadowX and shadowY are the offsets, each converted from dp to px.
        simpleLiveTextView.setShadowLayer(DisplayUtils3.dp2px(f), DisplayUtils3.dp2px(f2), DisplayUtils3.dp2px(z ? LivePublicScreenUiConfigAnchorContentShadowSetting.INSTANCE.getValue().shadowY : LivePublicScreenUiConfigAudienceContentShadowSetting.INSTANCE.getValue().shadowY), i);
    }

    /**
     * Mirrors applyContentShadow for name text. It reads the name shadow settings and the
     * cachedNameShadowColor field.
     */
    public static void applyNameShadow(TextView textView, boolean z, boolean z2, boolean z3) {
        if (!z2) {
            return;
        }
        if (!z3) {
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }
        String str = (z ? LivePublicScreenUiConfigAnchorNameShadowSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceNameShadowSetting.INSTANCE.getValue()).shadowColor;
        int i = cachedNameShadowColor;
        if (i <= 0) {
            try {
                i = Color.parseColor(str);
            } catch (Exception unused) {
                i = ColorProtector.parseColor("#33000000");
            }
        }
        cachedNameShadowColor = i;
        float f = (z ? LivePublicScreenUiConfigAnchorNameShadowSetting.INSTANCE.getValue() : LivePublicScreenUiConfigAudienceNameShadowSetting.INSTANCE.getValue()).shadowHeight;
        float f2 = z ? LivePublicScreenUiConfigAnchorNameShadowSetting.INSTANCE.getValue().shadowX : LivePublicScreenUiConfigAudienceNameShadowSetting.INSTANCE.getValue().shadowX;
        textView.setShadowLayer(DisplayUtils3.dp2px(f), DisplayUtils3.dp2px(f2), DisplayUtils3.dp2px(z ? LivePublicScreenUiConfigAnchorNameShadowSetting.INSTANCE.getValue().shadowY : LivePublicScreenUiConfigAudienceNameShadowSetting.INSTANCE.getValue().shadowY), i);
    }
}
