/*
 * Sends one in-app notice at start-up. It registers the handler for notice type 2422, builds a
 * round background with a filled rectangle icon on it, and sends a request whose template carries
 * that icon, two string resources and a settings deep link, with business_tag set to infra in the
 * extra map. The handler writes manageClicked here, which ties the two classes together.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AppAlveVexInitializer {
    public static final AppAlveVexInitializer INSTANCE = new AppAlveVexInitializer();
    /**
     * onClick in ClickManageAlveVexHandler sets this, so the click event is logged at most once
     * per process.
     */
    public static volatile boolean manageClicked;
    public static final PreconnectGate gate = new PreconnectGate(false);

    /**
     * The Context resolves the theme attributes, the raw icon and the two strings. Each call
     * registers another handler and sends another request.
     */
    public static void initialize(Context context) {
        AlveVexServiceProxy.service.registerHandler(new ClickManageAlveVexHandler());
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.solidColorRes = R.attr.zq;
        gradientDrawableBuilder.strokeColorRes = R.attr.zq;
        // The background is a 48 by 48 dp square with 24 dp corners. A radius of half the side
        // turns the square into a circle.
        Integer num = 48;
        gradientDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num));
        gradientDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num));
        Integer num2 = 24;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(num2);
        Drawable build = gradientDrawableBuilder.build(context);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        // The icon is a 24 dp square, half the size of the background, tinted by theme attribute
        // b9.
        iconDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num2));
        iconDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num2));
        iconDrawableBuilder.iconRes = R.raw.icon_a_rectangle_fill;
        iconDrawableBuilder.tintColorAttr = R.attr.b9;
        // combineLayers takes the icon first and the background second. The combined drawable is
        // the only entry in the template's drawable list.
        List singletonList = Collections.singletonList(RtlUtils4.combineLayers(iconDrawableBuilder.build(context), build));
        String string = context.getString(R.string.dl0);
        String string2 = context.getString(R.string.dl1);
        // Among its positional arguments, the template takes the icon list, the strings dl0 and
        // dl1, and a settings link. That link's enter_method=click_manage is the same value the
        // handler logs on click.
        AlveVexUITemplate template = new AlveVexUITemplate(0, null, 0, 0, 0, 0, null, null, null, null, null, null, null, singletonList, null, 48, 48, 0.0f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 0, Boolean.FALSE, 0, 0, 0, 0, 0, null, null, string, null, 2, null, 3, string2, null, 36, 48, 4, 0, null, null, 0.5f, null, true, 0, null, null, "aweme://display/setting?enter_from=in_app_push&enter_method=click_manage", 12, null, null, null, null, null, 0);
        AlveVexConfig config = new AlveVexConfig(0L, null, 0, null, 5);
        Map map = MapUtilsKt.mutableMapOf(new Pair("business_tag", "infra"));
        // 2422 must match ClickManageAlveVexHandler.supportedTypes, or the click handler will
        // not handle this push.
        new AlveVexRequest(2422, "inner_app_languague_match_system", config, template, map, null, 396).send();
    }
}
