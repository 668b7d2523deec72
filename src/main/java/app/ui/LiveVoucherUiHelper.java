/*
 * Stateless helpers for live voucher and pin-card widgets. They format a countdown into a text
 * template, give buttons a rounded colored background, load icons with RTL mirroring, and check
 * whether a voucher's bottom label has text to show. applyAnchorPinButton reuses
 * applyButtonBackground for its background.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardButtonProperty;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BottomLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Icon;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveVoucher;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LiveVoucherUiHelper {
    public static final int ZERO = 0;

    /**
     * Formats j milliseconds as HH:MM:SS after rounding up to whole seconds, then substitutes the
     * result for "{{countdown}}" in str, or returns it alone when str is null. Zero or negative j
     * gives "00:00:00", 1 ms gives "00:00:01", and 3,661,000 ms gives 3661 s, which is "01:01:01".
     * Hours do not wrap at 24, so 90,000 s gives "25:00:00".
     */
    public static String formatCountdown(long j, String str) {
        int i = ZERO;
        String str2 = ViewUtils5.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Integer.valueOf(i), Integer.valueOf(i), Integer.valueOf(i)});
        if (j > 0) {
            // Round the remaining milliseconds up to whole seconds
            long j2 = (j + 999) / 1000;
            str2 = ViewUtils5.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Long.valueOf(j2 / 3600), Long.valueOf((j2 % 3600) / ((long) 60)), Long.valueOf(j2 % ((long) 60))});
        }
        return str != null ? StringsKt.replace(str, "{{countdown}}", str2, false) : str2;
    }

    /**
     * Fills the button background with color i and rounds all four corners by 8 dp.
     */
    public static void applyButtonBackground(Context context, TuxButton tuxButton, int i) {
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = i;
        Integer valueOf = Integer.valueOf(8);
        gradientDrawableBuilder.topLeftRadius = DpConverter2.dpToPx(valueOf);
        gradientDrawableBuilder.topRightRadius = DpConverter2.dpToPx(valueOf);
        gradientDrawableBuilder.bottomRightRadius = DpConverter2.dpToPx(valueOf);
        gradientDrawableBuilder.bottomLeftRadius = DpConverter2.dpToPx(valueOf);
        tuxButton.setBackground(gradientDrawableBuilder.build(context));
    }

    /**
     * The text color comes from the light and dark pair through BrandStyleUtils. The background is
     * replaced only when the background pair parses to a color; otherwise the button keeps its
     * current background.
     */
    public static void applyAnchorPinButton(Context context, TuxButton tuxButton, AnchorPinCardButtonProperty anchorPinCardButtonProperty) {
        tuxButton.setText(anchorPinCardButtonProperty.getDisplayText());
        CommonColor commonColor = new CommonColor((String) null, anchorPinCardButtonProperty.getDisplayTextColor(), anchorPinCardButtonProperty.getDisplayTextColorDarkMode());
        CommonColor commonColor2 = new CommonColor((String) null, anchorPinCardButtonProperty.getBackgroundColor(), anchorPinCardButtonProperty.getBackgroundColorDarkMode());
        BrandStyleUtils.applyTextColor(commonColor, tuxButton);
        Integer parseColor = commonColor2.parseColor(context, true);
        if (parseColor != null) {
            applyButtonBackground(context, tuxButton, parseColor.intValue());
        }
    }

    /**
     * Loads the icon's lightUrl scaled to fit centered, with the bnj placeholder only when z is
     * true. A null icon still starts a request, with a null URL.
     */
    public static void loadIcon(Icon icon, SmartImageView smartImageView, boolean z, ImageRequestListener3 imageRequestListener3) {
        String str = icon != null ? icon.lightUrl : null;
        LightenImageRequestBuilder request = ImageLoader11.load(str);
        request.scaleType = ImageScaleType.FIT_CENTER;
        if (z) {
            request.placeholderResId = R.drawable.bnj;
        }
        request.target = smartImageView;
        request.loadSafelyWithCallback(imageRequestListener3);
        // Mirror the icon horizontally in RTL layouts when the icon asks for it
        if (!RtlUtils4.isRtl() || icon == null || !icon.rtl) {
            // Resetting the scale to 1 undoes any mirroring left by an earlier call on the same
            // view.
            ViewUtils5.setScaleX(smartImageView, 1.0f);
        } else {
            ViewUtils5.setScaleX(smartImageView, -1.0f);
        }
    }

    /**
     * Type 1 needs non-empty text and type 2 needs non-empty cdtFormatText. A missing label, a
     * null type or any other type returns false.
     */
    public static boolean hasBottomLabelText(LiveVoucher liveVoucher) {
        BottomLabel bottomLabel = liveVoucher.bottomLabel;
        if (bottomLabel == null) {
            return false;
        }
        Integer num = bottomLabel.type;
        if (num != null && num.intValue() == 1) {
            return StringParser.isNotEmpty(liveVoucher.bottomLabel.text);
        }
        Integer num2 = liveVoucher.bottomLabel.type;
        if (num2 == null || num2.intValue() != 2) {
            return false;
        }
        return StringParser.isNotEmpty(liveVoucher.bottomLabel.cdtFormatText);
    }
}
