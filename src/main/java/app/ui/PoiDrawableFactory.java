/*
 * Builds placeholder and fallback Drawables for image requests from an ImageLoaderConfig,
 * optionally under a forced light or dark theme. Both public builders first wrap the request
 * context with themedContext and return null when that yields null. They then switch on the
 * request's size variant to assemble BackgroundBuilder and IconDrawableBuilder pieces. applySize
 * and applyStyle apply the request's optional size override and corner rounding to every
 * background built, so all variants follow the same sizing and rounding rules.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

import kotlin.Pair;

public final class PoiDrawableFactory {
    /**
     * FALLBACK_MARKER_ROUNDED_12_PX gets two backgrounds stacked in a LayerDrawable, and every
     * other size gets one stroked background.
     */
    public static Drawable createDrawable(ImageLoaderConfig request, ThemeMode mode) {
        Integer textColor;
        // themedContext returns null only when mode and request.context are both null; in that
        // case nothing is built.
        Context themedContext = themedContext(request.context, mode);
        if (themedContext == null) {
            return null;
        }
        // A null size throws NullPointerException at the switch.
        switch (request.size) {
            case FALLBACK_MARKER_ROUNDED_12_PX:
                BackgroundBuilder top = new BackgroundBuilder();
                top.colorAttr = R.attr.z0;
                Integer num = null;
                // Without a sizeOverride, both width and height stay null, so applySize keeps the
                // builder's own dimensions.
                Integer width = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair = request.sizeOverride;
                applySize(top, width, pair != null ? pair.getSecond() : null);
                applyStyle(top, request.rounding);
                Drawable top2 = top.build(themedContext);
                BackgroundBuilder bottom = new BackgroundBuilder();
                bottom.colorAttr = R.attr.zc;
                bottom.strokeColorRes = R.attr.zc;
                // Only this second layer gets a stroke; the z0 layer above is a plain fill.
                bottom.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width2 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair2 = request.sizeOverride;
                if (pair2 != null) {
                    num = pair2.getSecond();
                }
                applySize(bottom, width2, num);
                applyStyle(bottom, request.rounding);
                Drawable bottom2 = bottom.build(themedContext);
                // LayerDrawable draws its first element underneath, so the stroked zc layer paints
                // over the z0 layer with the same size and rounding.
                Drawable markerDrawable = new LayerDrawable(new Drawable[]{top2, bottom2});
                return markerDrawable;
            default:
                // Every size other than FALLBACK_MARKER_ROUNDED_12_PX ends up here, including all
                // the other fallback sizes.
                BackgroundBuilder bg = new BackgroundBuilder();
                bg.colorAttr = R.attr.zc;
                bg.strokeColorRes = R.attr.zc;
                bg.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width3 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair3 = request.sizeOverride;
                if (pair3 != null) {
                    textColor = pair3.getSecond();
                } else {
                    textColor = null;
                }
                applySize(bg, width3, textColor);
                applyStyle(bg, request.rounding);
                return bg.build(themedContext);
        }
    }

    /**
     * Chooses an icon by checking whether request.tag holds a usable image source, then places
     * that icon, or a thumbtack for marker sizes, over a background built for request.size. Unlike
     * createDrawable, a size without a case throws instead of getting a default.
     */
    public static Drawable createFallbackDrawable(ImageLoaderConfig request, ThemeMode mode) {
        Drawable drawableCombineDrawables;
        boolean isValid;
        // ImageRequestConfig.build stores the requested value or URL in this tag.
        Object obj = request.tag;
        // Each source type has its own check. An Integer must pass LikesVisibility.isVisible, a
        // File must be an existing regular file, and a Uri or String must be non-empty. Any other
        // type, including null, counts as not valid.
        if (obj instanceof Integer) {
            isValid = LikesVisibility.isVisible(((Number) obj).intValue());
        } else if (obj instanceof File) {
            isValid = ((File) obj).isFile();
        } else if (obj instanceof Uri) {
            isValid = StringUtils.isNotEmpty(((Uri) obj).toString());
        } else if (obj instanceof String) {
            isValid = StringUtils.isNotEmpty((String) obj);
        } else if (obj instanceof ImageUrlList) {
            isValid = ((ImageUrlList) obj).isValid();
        } else if (obj instanceof ImageUrlModel) {
            isValid = !((ImageUrlModel) obj).isEmpty();
        } else {
            isValid = false;
        }
        // A valid tag picks icon_image_broken_fill and an invalid one picks icon_image_alt_1_fill.
        // For example, a File tag that points at a directory fails isFile and gets the alt icon,
        // while a non-empty URL String gets the broken-image icon.
        int imageRes = !isValid ? R.raw.icon_image_alt_1_fill : R.raw.icon_image_broken_fill;
        Context themedContext = themedContext(request.context, mode);
        // The icon choice runs before theming, but a null context still returns null before any
        // drawable is built.
        if (themedContext == null) {
            return null;
        }
        switch (request.size) {
            // The 32, 26 and 13 px cases share one shape: a square tag-based icon of that many dp,
            // tinted zc, over a stroked zc background.
            case FALLBACK_32_PX:
                IconDrawableBuilder bImage = new IconDrawableBuilder();
                bImage.iconRes = imageRes;
                // The icon size is fixed in dp and ignores sizeOverride, which only reaches the
                // outline background.
                bImage.width = DimenUtils.toDimension(DpConverter.dpToPx(32));
                bImage.height = DimenUtils.toDimension(DpConverter.dpToPx(32));
                bImage.colorAttr = R.attr.zc;
                Drawable bImage2 = bImage.build(themedContext);
                BackgroundBuilder iconOutline = new BackgroundBuilder();
                iconOutline.colorAttr = R.attr.zc;
                iconOutline.strokeColorRes = R.attr.zc;
                iconOutline.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair = request.sizeOverride;
                applySize(iconOutline, width, pair != null ? pair.getSecond() : null);
                applyStyle(iconOutline, request.rounding);
                Drawable bOutline = iconOutline.build(themedContext);
                // In every case, combineDrawables receives the icon first and the background
                // second.
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage2, bOutline);
                break;
            case FALLBACK_26_PX:
                IconDrawableBuilder bImage3 = new IconDrawableBuilder();
                bImage3.iconRes = imageRes;
                bImage3.width = DimenUtils.toDimension(DpConverter.dpToPx(26));
                bImage3.height = DimenUtils.toDimension(DpConverter.dpToPx(26));
                bImage3.colorAttr = R.attr.zc;
                Drawable bImage4 = bImage3.build(themedContext);
                BackgroundBuilder iconOutline2 = new BackgroundBuilder();
                iconOutline2.colorAttr = R.attr.zc;
                iconOutline2.strokeColorRes = R.attr.zc;
                iconOutline2.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width2 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair2 = request.sizeOverride;
                applySize(iconOutline2, width2, pair2 != null ? pair2.getSecond() : null);
                applyStyle(iconOutline2, request.rounding);
                Drawable bOutline2 = iconOutline2.build(themedContext);
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage4, bOutline2);
                break;
            case FALLBACK_13_PX:
                IconDrawableBuilder bImage5 = new IconDrawableBuilder();
                bImage5.iconRes = imageRes;
                bImage5.width = DimenUtils.toDimension(DpConverter.dpToPx(13));
                bImage5.height = DimenUtils.toDimension(DpConverter.dpToPx(13));
                bImage5.colorAttr = R.attr.zc;
                Drawable bImage6 = bImage5.build(themedContext);
                BackgroundBuilder iconOutline3 = new BackgroundBuilder();
                iconOutline3.colorAttr = R.attr.zc;
                iconOutline3.strokeColorRes = R.attr.zc;
                iconOutline3.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width3 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair3 = request.sizeOverride;
                applySize(iconOutline3, width3, pair3 != null ? pair3.getSecond() : null);
                applyStyle(iconOutline3, request.rounding);
                Drawable bOutline3 = iconOutline3.build(themedContext);
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage6, bOutline3);
                break;
            // The marker sizes use the thumbtack icon instead of imageRes, so the tag check has no
            // effect on them. The tint is zb here and in the next two cases.
            case FALLBACK_MARKER_28_PX:
                IconDrawableBuilder bImage7 = new IconDrawableBuilder();
                bImage7.iconRes = R.raw.icon_map_thumbtack_fill;
                bImage7.width = DimenUtils.toDimension(DpConverter.dpToPx(28));
                bImage7.height = DimenUtils.toDimension(DpConverter.dpToPx(28));
                bImage7.colorAttr = R.attr.zb;
                Drawable bImage8 = bImage7.build(themedContext);
                BackgroundBuilder markerShapeOutline = new BackgroundBuilder();
                markerShapeOutline.colorAttr = R.attr.zc;
                markerShapeOutline.strokeColorRes = R.attr.zc;
                Integer width4 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair4 = request.sizeOverride;
                applySize(markerShapeOutline, width4, pair4 != null ? pair4.getSecond() : null);
                markerShapeOutline.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                applyStyle(markerShapeOutline, request.rounding);
                Drawable bOutline4 = markerShapeOutline.build(themedContext);
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage8, bOutline4);
                break;
            case FALLBACK_MARKER_20_PX:
                IconDrawableBuilder bImage9 = new IconDrawableBuilder();
                bImage9.iconRes = R.raw.icon_map_thumbtack_fill;
                bImage9.width = DimenUtils.toDimension(DpConverter.dpToPx(20));
                bImage9.height = DimenUtils.toDimension(DpConverter.dpToPx(20));
                bImage9.colorAttr = R.attr.zb;
                Drawable bImage10 = bImage9.build(themedContext);
                BackgroundBuilder markerShapeOutline2 = new BackgroundBuilder();
                markerShapeOutline2.colorAttr = R.attr.zc;
                markerShapeOutline2.strokeColorRes = R.attr.zc;
                markerShapeOutline2.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width5 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair5 = request.sizeOverride;
                applySize(markerShapeOutline2, width5, pair5 != null ? pair5.getSecond() : null);
                applyStyle(markerShapeOutline2, request.rounding);
                Drawable bOutline5 = markerShapeOutline2.build(themedContext);
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage10, bOutline5);
                break;
            case FALLBACK_MARKER_12_PX:
                IconDrawableBuilder bImage11 = new IconDrawableBuilder();
                bImage11.iconRes = R.raw.icon_map_thumbtack_fill;
                bImage11.width = DimenUtils.toDimension(DpConverter.dpToPx(12));
                bImage11.height = DimenUtils.toDimension(DpConverter.dpToPx(12));
                bImage11.colorAttr = R.attr.zb;
                Drawable bImage12 = bImage11.build(themedContext);
                BackgroundBuilder markerShapeOutline3 = new BackgroundBuilder();
                markerShapeOutline3.colorAttr = R.attr.zc;
                markerShapeOutline3.strokeColorRes = R.attr.zc;
                markerShapeOutline3.strokeWidth = DimenUtils.toDimension(DpConverter.dpToPx(0.5d));
                Integer width6 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair6 = request.sizeOverride;
                applySize(markerShapeOutline3, width6, pair6 != null ? pair6.getSecond() : null);
                applyStyle(markerShapeOutline3, request.rounding);
                Drawable bOutline6 = markerShapeOutline3.build(themedContext);
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage12, bOutline6);
                break;
            // The rounded marker pairs a thumbtack tinted za with a two-layer background: a z0
            // fill drawn beneath a zc fill, both sized and rounded alike and neither stroked.
            case FALLBACK_MARKER_ROUNDED_12_PX:
                IconDrawableBuilder bImage13 = new IconDrawableBuilder();
                bImage13.iconRes = R.raw.icon_map_thumbtack_fill;
                bImage13.width = DimenUtils.toDimension(DpConverter.dpToPx(12));
                bImage13.height = DimenUtils.toDimension(DpConverter.dpToPx(12));
                bImage13.colorAttr = R.attr.za;
                Drawable bImage14 = bImage13.build(themedContext);
                BackgroundBuilder markerShapeOutline4 = new BackgroundBuilder();
                markerShapeOutline4.colorAttr = R.attr.z0;
                // applyStyle runs before applySize here. The two set different builder fields, so
                // the order does not change the result.
                applyStyle(markerShapeOutline4, request.rounding);
                Integer width7 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair7 = request.sizeOverride;
                applySize(markerShapeOutline4, width7, pair7 != null ? pair7.getSecond() : null);
                Drawable bMarkerShapeOutline = markerShapeOutline4.build(themedContext);
                BackgroundBuilder markerShape = new BackgroundBuilder();
                markerShape.colorAttr = R.attr.zc;
                applyStyle(markerShape, request.rounding);
                Integer width8 = request.sizeOverride != null ? request.sizeOverride.getFirst() : null;
                Pair<Integer, Integer> pair8 = request.sizeOverride;
                applySize(markerShape, width8, pair8 != null ? pair8.getSecond() : null);
                Drawable bMarkerShape = markerShape.build(themedContext);
                Drawable bLayer = new LayerDrawable(new Drawable[]{bMarkerShapeOutline, bMarkerShape});
                drawableCombineDrawables = ViewPaddingUtils.combineDrawables(bImage14, bLayer);
                break;
            default:
                // Any size value without a case here throws instead of returning null.
                throw new NoWhenBranchException();
        }
        return drawableCombineDrawables;
    }

    /**
     * Returns the context unchanged when mode is null. LIGHT and DARK wrap it in a
     * ContextThemeWrapper with style x4 or x2, so theme attributes such as zc resolve against that
     * style.
     */
    public static Context themedContext(Context context, ThemeMode mode) {
        Context context2;
        int light;
        if (mode == null) {
            return context;
        }
        switch (mode) {
            case LIGHT:
                light = R.style.x4;
                context2 = new ContextThemeWrapper(context, light);
                return context2;
            case DARK:
                light = R.style.x2;
                context2 = new ContextThemeWrapper(context, light);
                return context2;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * A null style leaves the builder untouched. When style.radius is set, only builder.radius is
     * assigned, and the per-corner fields keep their earlier values.
     */
    public static void applyStyle(BackgroundBuilder builder, ImageRoundingParams style) {
        if (style == null) {
            return;
        }
        if (style.radius != null) {
            builder.radius = style.radius;
            return;
        }
        // Reached only when radius is null, in which case the four corner values are copied
        // across.
        builder.topLeftRadius = style.topLeftRadius;
        builder.topRightRadius = style.topRightRadius;
        builder.bottomRightRadius = style.bottomRightRadius;
        builder.bottomLeftRadius = style.bottomLeftRadius;
    }

    /**
     * Width and height are handled separately. Each one is applied only when it is non-null and
     * LikesVisibility.isVisible accepts it; otherwise the builder keeps the width or height it
     * already had.
     */
    public static void applySize(BackgroundBuilder builder, Integer width, Integer height) {
        if (width != null && LikesVisibility.isVisible(width.intValue())) {
            builder.width = width;
        }
        if (height != null && LikesVisibility.isVisible(height.intValue())) {
            builder.height = height;
        }
    }
}
