/*
 * Builds an image view from a view object's props. It reads a style map for corner rounding, picks
 * a light or dark source URL, reports the request, and loads the image with a scale mode. The view
 * is always returned with its events bound, but loading happens only when props contain a style
 * map.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.ViewObject;

import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ImageElementFactory implements ElementFactory3 {
    @Override
    public View createView(Context context, ViewObject viewObject, CommonLogParams commonLogParams, ViewEnvironment viewEnvironment) {
        String str;
        ImageScaleType scaleType;
        Map props = viewObject.getProps();
        SmartImageView smartImageView = new SmartImageView(context);
        Object obj = props != null ? props.get("style") : null;
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (map != null) {
                Object obj2 = map.get("borderRadius");
                // A missing borderRadius is treated as the string "0", so the parsing below always
                // has input.
                if (obj2 == null || (str = obj2.toString()) == null) {
                    str = "0";
                }
                if (props != null) {
                    CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
                    // Per-corner parsing needs at least eight floats, of which indices 0, 2, 4 and
                    // 6 are used, one per corner; a shorter or null result falls back to reading a
                    // single radius.
                    float[] parseCornerRadii = ViewStyler.parseCornerRadii(context, str);
                    if (parseCornerRadii == null || parseCornerRadii.length < 8) {
                        // Single-radius units: "8dp" and a bare "8" are converted from dp to
                        // pixels, while "8px" stays 8; an unparsable number leaves 0 before any
                        // conversion.
                        String lowerCase = StringsKt.trim((CharSequence) str).toString().toLowerCase(Locale.ROOT);
                        float radius = 0.0f;
                        if (StringsKt.endsWith(lowerCase, "dp", false)) {
                            Float parsed = FloatParser.parseFloatOrNull(StringsKt.replace(lowerCase, "dp", "", false));
                            if (parsed != null) {
                                radius = parsed;
                            }
                            radius = ViewStyler.dpToPx(radius, context);
                        } else if (StringsKt.endsWith(lowerCase, "px", false)) {
                            // pixel values are used as they are
                            Float parsed = FloatParser.parseFloatOrNull(StringsKt.replace(lowerCase, "px", "", false));
                            if (parsed != null) {
                                radius = parsed;
                            }
                        } else {
                            Float parsed = FloatParser.parseFloatOrNull(lowerCase);
                            if (parsed != null) {
                                radius = parsed;
                            }
                            radius = ViewStyler.dpToPx(radius, context);
                        }
                        circleOptionsBuilder.cornerRadius = radius;
                    } else {
                        circleOptionsBuilder.cornerRadii = new CornerRadii3(parseCornerRadii[0], parseCornerRadii[2], parseCornerRadii[4], parseCornerRadii[6]);
                        // When all four corners match, a uniform corner radius is also set
                        // alongside the per-corner values.
                        if (parseCornerRadii[0] == parseCornerRadii[2] && parseCornerRadii[0] == parseCornerRadii[4] && parseCornerRadii[0] == parseCornerRadii[6]) {
                            circleOptionsBuilder.cornerRadius = parseCornerRadii[0];
                        }
                    }
                    String str9 = "";
                    // In dark mode srcDark wins and falls back to src; otherwise only src is used.
                    // A missing or non-string value leaves the URL empty.
                    if (BaseCard.isDarkMode(context)) {
                        Object obj3 = props.get("srcDark");
                        String str10 = obj3 instanceof String ? (String) obj3 : null;
                        if (str10 == null) {
                            Object obj4 = props.get("src");
                            String str11 = obj4 instanceof String ? (String) obj4 : null;
                            if (str11 != null) {
                                str9 = str11;
                            }
                        } else {
                            str9 = str10;
                        }
                    } else {
                        Object obj5 = props.get("src");
                        String str12 = obj5 instanceof String ? (String) obj5 : null;
                        if (str12 != null) {
                            str9 = str12;
                        }
                    }
                    Object obj6 = props.get("bizScene");
                    String str13 = obj6 instanceof String ? (String) obj6 : null;
                    // A fallback scene name is reported when bizScene is missing or is not a
                    // string.
                    if (str13 == null) {
                        str13 = "dynamic_render_view_fallback_biz_scene";
                    }
                    ImageLoadReporter.reportImageRequest(str9, str13, null, null, null, 504);
                    ImageRequest5 createRequest = ImageLoader11.createRequest(str9);
                    Object obj7 = props.get("mode");
                    String str14 = obj7 instanceof String ? (String) obj7 : null;
                    String str15 = "";
                    // Mode matching trims and lowercases first, so " AspectFit " maps to
                    // fit-center; an unknown or missing mode falls to center-crop, the same as
                    // aspectfill.
                    String lowerCase2 = StringsKt.trim((CharSequence) (str14 != null ? str14 : str15)).toString().toLowerCase(Locale.ROOT);
                    switch (lowerCase2) {
                        case "aspectfit":
                            scaleType = ImageScaleType.FIT_CENTER;
                            break;
                        case "center":
                            scaleType = ImageScaleType.CENTER;
                            break;
                        case "aspectfill":
                            scaleType = ImageScaleType.CENTER_CROP;
                            break;
                        case "scaletofill":
                            scaleType = ImageScaleType.FIT_XY;
                            break;
                        default:
                            scaleType = ImageScaleType.CENTER_CROP;
                            break;
                    }
                    createRequest.scaleType = scaleType;
                    createRequest.target = smartImageView;
                    // The corner options are attached as the request's processor before loading
                    // starts.
                    createRequest.processor = new CircleOptions2(circleOptionsBuilder);
                    ViewUtils2.loadImage(createRequest);
                }
            }
        }
        // Events are bound even when no image was requested, because this step runs outside the
        // style check.
        ViewLogger.bindEvents(smartImageView, viewObject, commonLogParams, viewEnvironment);
        return smartImageView;
    }

    @Override
    public String getType() {
        return "image";
    }
}
