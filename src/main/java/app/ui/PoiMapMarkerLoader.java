/*
 * Clears a map's markers, draws a theme-dependent pin into a bitmap, adds one marker per anchor,
 * then tries two viewport filters in order. A non-null context also needs a non-null controller,
 * because clearMarkers is called on it at once. The filter built from the four corner doubles is
 * tried before the zoom filter, and zoom is truncated to int, so 14.7 becomes 14. The first filter
 * that accepts is given to onFirstAccepted; if neither accepts, onNoneAccepted runs.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 加载 marker 图标、添加 markers 并定位视口的工具
 * 注意每次加载会清空已有 markers
 * */
public final class PoiMapMarkerLoader{

    /**
     * 添加 markers，并按过滤器顺序定位视口：
     * - 第一个返回 true 的过滤器生效，并回调 onFirstAccepted
     * - 若均未命中则回调 onNoneAccepted
     * - defaultsMask 中对应位被置上时，相应参数按 null 处理
     *
     * @param context 用于解析图标的上下文
     * @param controller 目标地图控制器
     * @param latLng 定位的中心点
     * @param anchors 额外的 anchors 列表
     */
    public static void addMarkers(
            PoiMapMarkerLoader loader,
            Context context,
            MapController controller,
            LatLng2 latLng,
            Double sw1,
            Double nw1,
            Double se1,
            Double ne1,
            Double zoom,
            Integer paddingX,
            Integer paddingY,
            List<AnchorMakerConfig> anchors,
            Function1<MarkerFilter, Unit> onFirstAccepted,
            Function0<Unit> onNoneAccepted,
            int defaultsMask
    ) {
        // For example, a mask of 0x1100 nulls paddingX and onFirstAccepted and leaves the other
        // arguments as passed. Bits other than these five are not read here.
        if ((defaultsMask & 0x100) != 0) {
            paddingX = null;
        }
        if ((defaultsMask & 0x200) != 0) {
            paddingY = null;
        }
        if ((defaultsMask & 0x800) != 0) {
            anchors = null;
        }
        if ((defaultsMask & 0x1000) != 0) {
            onFirstAccepted = null;
        }
        if ((defaultsMask & 0x2000) != 0) {
            onNoneAccepted = null;
        }
        // Returns before clearMarkers, so a null context keeps existing markers and fires neither
        // callback.
        if (context == null) return;

        controller.clearMarkers();

        // 定位过滤器，按顺序尝试
        List<MarkerFilter> filters = ListUtils16.asList(new MarkerFilter[]{
                new ViewportBoundsFilter(sw1, nw1, se1, ne1),
                new ZoomFilter(zoom == null ? null : (int) zoom.doubleValue())
        });

        Bitmap bitmap;

        // 生成默认图标 drawable
        int iconRes = ThemeUtils.isDarkMode(context)
                ? R.drawable.poi_map_pin_dark
                : R.drawable.poi_map_pin_light;
        // Pixel sizes from 40 dp and 48 dp. The casts to int below drop any fraction.
        final float width = DimensionUtils2.toPixels(DpConverter2.toDimension(40));
        final float height = DimensionUtils2.toPixels(DpConverter2.toDimension(48));

        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = iconRes;
        builder.iconWidth = (int) width;
        builder.iconHeight = (int) height;
        final TuxIconDrawable defaultDrawable = builder.build(context);

        // 生成默认图标
        Object result;
        try {
            // Sized from the drawable's own icon size. A failed allocation, such as a zero size or
            // running out of memory, becomes a ResultFailure and leaves bitmap null.
            result = Bitmap.createBitmap(
                    defaultDrawable.getIconWidth(),
                    defaultDrawable.getIconHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        bitmap = (Bitmap) (Result2.isFailure_impl(result) ? null : result);

        // Without a bitmap no anchor markers are added, but the filters below still run.
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            defaultDrawable.setBounds(0, 0, (int) width, (int) height);
            // Drawn once, and this single Bitmap is shared by every anchor that lacks its own.
            defaultDrawable.draw(canvas);

            // anchors
            if (anchors != null) {
                for (AnchorMakerConfig it : anchors) {
                    LatLng2 anchor = it.latLon;
                    // When an anchor already has options, the default pin is written into that
                    // same object if its bitmap is null. An anchor's own bitmap is kept.
                    MarkerOptions2 opt = it.markerOptions != null ? it.markerOptions : new MarkerOptions2();
                    if (opt.bitmap == null) {
                        opt.bitmap = bitmap;
                    }
                    controller.addMarker(anchor, opt);
                }
            }
        }

        // 依过滤器顺序尝试：第一个命中的回调给 onFirstAccepted
        for (MarkerFilter it : filters) {
            // Stops at the first filter that accepts, even when onFirstAccepted is null, so
            // onNoneAccepted runs only when both filters decline.
            if (it.accept(latLng, controller, paddingX, paddingY)) {
                if (onFirstAccepted == null) return;
                onFirstAccepted.invoke(it);
                return;
            }
        }

        // 均未命中时回调 onNoneAccepted
        if (onNoneAccepted != null) {
            onNoneAccepted.invoke();
        }
    }
}
