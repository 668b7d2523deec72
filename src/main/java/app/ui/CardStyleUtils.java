/*
 * Builds the two fixed product card themes, applies their colors and rounded backgrounds to views,
 * creates the one-line card text views and reports card show failures. createThemeConfig picks a
 * theme by card type. applyTextTheme and applyGroupBackground take one ComponentThemeConfig from
 * such a theme and send any solid color through applyBackground, which draws a new background. The
 * methods are static and keep no state, so they can be called in any order.
 */
package app.ui;

import app.lambda.AwemeRunnable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardThemeConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ComponentThemeConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CardStyleUtils {

    public static final CardStyleUtils INSTANCE = new CardStyleUtils();

    /**
     * Card type 2 gets the type-2 theme; any other value, null included, gets type 1, and the
     * shader style is resolved for the chosen type. Both themes list nine component configs in the
     * same order, and the fifth, sixth and ninth are the same in both, so a change meant for both
     * types must be made in both branches.
     */
    public static CardThemeConfig createThemeConfig(Integer shaderStyle, Integer cardType) {
        Integer fillColor = R.attr.dz;
        Integer borderColor = R.attr.zd;
        Integer primaryColor = R.attr.e_;
        Integer secondaryColor = R.attr.e5;
        // The null check guards the unboxing, so a null cardType falls through to type 1 instead
        // of throwing.
        if (cardType != null && cardType.intValue() == 2) {
            return new CardThemeConfig(2, ShaderStyleResolver.resolve(2, shaderStyle), new ComponentThemeConfig(primaryColor, null, 0, null),
                    new ComponentThemeConfig(Integer.valueOf(R.attr.a0t), null, 0, null),
                    new ComponentThemeConfig(Integer.valueOf(R.attr.a0u), Integer.valueOf(R.attr.br), 4, null),
                    new ComponentThemeConfig(null, Integer.valueOf(R.attr.bw), 12, null),
                    new ComponentThemeConfig(primaryColor, secondaryColor, 8, null),
                    new ComponentThemeConfig(secondaryColor, fillColor, 8, null),
                    new ComponentThemeConfig(primaryColor, null, 0, null),
                    new ComponentThemeConfig(primaryColor, null, 0, null),
                    new ComponentThemeConfig(secondaryColor, borderColor, 4, borderColor));
        }
        return new CardThemeConfig(1, ShaderStyleResolver.resolve(1, shaderStyle), new ComponentThemeConfig(secondaryColor, null, 0, null),
                new ComponentThemeConfig(Integer.valueOf(R.attr.e7), null, 0, null),
                new ComponentThemeConfig(Integer.valueOf(R.attr.e7), Integer.valueOf(R.attr.dp), 4, null),
                new ComponentThemeConfig(null, Integer.valueOf(R.attr.dp), 12, null),
                new ComponentThemeConfig(primaryColor, secondaryColor, 8, null),
                new ComponentThemeConfig(secondaryColor, fillColor, 8, null),
                new ComponentThemeConfig(Integer.valueOf(R.attr.e6), null, 0, null),
                new ComponentThemeConfig(secondaryColor, null, 0, null),
                new ComponentThemeConfig(secondaryColor, borderColor, 4, borderColor));
    }

    /**
     * A null text color keeps the view's current color, and a null solid color leaves its
     * background untouched. Otherwise the background is rebuilt with the config's corner radius
     * and a stroke width of 1.0f.
     */
    public static void applyTextTheme(TuxTextView tuxTextView, ComponentThemeConfig cfg) {
        Integer textColor = cfg.getTextColor();
        if (textColor != null) {
            int textColorRes = textColor.intValue();
            tuxTextView.setTextColorRes(textColorRes);
        }
        Integer solidColor = cfg.getSolidColor();
        if (solidColor != null) {
            int solidColorRes = solidColor.intValue();
            applyBackground(tuxTextView, Integer.valueOf(solidColorRes), cfg.getCornerRadius(), 1.0f);
        }
    }

    public static void applyGroupBackground(ViewGroup viewGroup, ComponentThemeConfig cfg) {
        Integer solidColor = cfg.getSolidColor();
        if (solidColor != null) {
            applyBackground(viewGroup, Integer.valueOf(solidColor.intValue()), cfg.getCornerRadius(), 1.0f);
        }
    }

    /**
     * Creates a fresh drawable on every call and replaces the view's old background. A null color
     * or radius leaves that BackgroundBuilder field at its default instead of clearing it.
     */
    public static void applyBackground(View view, Integer backgroundColor, Integer cornerRadius, float strokeWidth) {
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        if (backgroundColor != null) {
            backgroundBuilder.solidColor = backgroundColor.intValue();
        }
        if (cornerRadius != null) {
            // The radius passes through DimensionUtils.toPx before use, e.g. a config radius of 4
            // becomes toPx(4).
            backgroundBuilder.cornerRadius = DimensionUtils.toPx(cornerRadius.intValue());
        }
        ViewUtils2.applyStrokeWidth(view, strokeWidth);
        view.setBackground(backgroundBuilder.build(view.getContext()));
    }

    /**
     * Limits the text to one line with a trailing ellipsis. Style 2 gets the a0t color and any
     * other value gets e7, the same text colors as the second component config of the type-2 and
     * type-1 themes.
     */
    public static TuxTextView createTextView(int style, final Context context, String text, Function1 uxTextViewStyle) {
        final TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setText(text);
        tuxTextView.setTuxFont(71);
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (style == 2) {
            tuxTextView.setTextColorRes(R.attr.a0t);
        } else {
            tuxTextView.setTextColorRes(R.attr.e7);
        }
        // The callback runs last, so whatever it sets overrides the font, line and color defaults
        // above.
        if (uxTextViewStyle != null) {
            uxTextViewStyle.invoke(tuxTextView);
        }
        return tuxTextView;
    }

    /**
     * A null aweme means nothing is logged or scheduled. Otherwise the failure event carries the
     * base tracking params plus group_id, err_code and, when present, err_mess.
     */
    public static void reportShowFailure(final int errCode, final Aweme aweme, final String errMess) {
        if (aweme == null) {
            return;
        }
        final Map params = ProductCardTracker.buildBaseParams(aweme, null);
        params.put("group_id", aweme.getAid());
        params.put("err_code", errCode);
        if (errMess != null) {
            params.put("err_mess", errMess);
        }
        EventLogger.logEvent("ec_fyp_product_selection_card_show_fail", params);
        // Any Throwable from scheduling is swallowed, so the show-result report below still runs.
        try {
            BackgroundExecutor.EXECUTOR.execute(new AwemeRunnable(aweme, 226));
        } catch (Throwable unused) {
            // scheduling failures are ignored
        }
        // Code 1004 is logged as a failure event but not passed to reportShowResult. Each other
        // code maps to a reason, e.g. 1002 reports "image error" and an unlisted code such as 1007
        // reports "unknown".
        if (errCode != 1004) {
            ProductCardTracker productCardTracker3 = ProductCardTracker.INSTANCE;
            String str;
            switch (errCode) {
                case 1001:
                    str = "data error";
                    break;
                case 1002:
                    str = "image error";
                    break;
                case 1003:
                    str = "screen error";
                    break;
                case 1005:
                    str = "product count wrong";
                    break;
                case 1006:
                    str = "bgm error";
                    break;
                default:
                    str = "unknown";
                    break;
            }
            ProductCardTracker.reportShowResult(productCardTracker3, false, str, 4);
        }
    }
}
