/*
 * Builds a map marker view for a POI. The constructor inflates the marker layout and computes its
 * pixel sizes, and showMarker binds a rounded pin image and the POI name, then passes the root
 * view to a callback. The pin image is drawn once from an icon layer and a background layer,
 * cropped square, and stored in the shared MarkerBitmapCache under the key default. Later markers
 * reuse it until its soft reference is cleared.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.SoftReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiMapMarkerView {
    public final Context context;
    public final ImageView iconView;
    /**
     * Pixel size taken from 36 dp; it sets both sides of the pin icon.
     */
    public final int markerHeight;
    /**
     * Pixel size taken from 56 dp; it sets both sides of the background layer behind the icon.
     */
    public final int markerWidth;
    public final View rootView;
    public final StrokeTextView titleView;

    // Crops the bitmap to a centered square and wraps it in a rounded drawable.
    public static BitmapRoundedDrawable cropToSquareRounded(Context context2, Bitmap bitmap) {
        Resources resources = context2.getResources();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The square side is the shorter edge, and the offsets center it: a 200x120 bitmap gives
        // side 120, x offset 40 and y offset 0, while a square bitmap is kept whole.
        int i = width >= height ? height : width;
        int i2 = (width - i) / 2;
        int i3 = (height - i) / 2;
        BitmapRoundedDrawable roundedBitmapDrawable = new BitmapRoundedDrawable(resources, Bitmap.createBitmap(bitmap, i2, i3, i, i));
        roundedBitmapDrawable.applyShape();
        return roundedBitmapDrawable;
    }

    public final void showMarker(PoiData poiData, Function1<? super View, Unit> function1) {
        // A reuse needs both the soft reference and its drawable; if either is null, the pin is
        // rebuilt below.
        SoftReference softReference = (SoftReference) MarkerBitmapCache.markerCache.get("default");
        if (softReference != null) {
            RoundedDrawable roundedDrawable = (RoundedDrawable) softReference.get();
            if (roundedDrawable != null) {
                bindMarker(poiData, roundedDrawable, function1);
                return;
            }
        }
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_map_thumbtack_fill;
        // As an ARGB int, -1 is opaque white.
        iconDrawableBuilder.iconColor = -1;
        iconDrawableBuilder.height = this.markerHeight;
        iconDrawableBuilder.width = this.markerHeight;
        TuxIconDrawable build = iconDrawableBuilder.build(this.context);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The background is a square of markerWidth, while the icon above is a square of
        // markerHeight.
        gradientDrawableBuilder.height = this.markerWidth;
        gradientDrawableBuilder.width = this.markerWidth;
        gradientDrawableBuilder.defaultColor = ColorProtector.parseColor("#00C39B");
        gradientDrawableBuilder.cornerRadius = DensityUtils.toPx(200);
        LayerDrawable combineLayers = LayerDrawableUtils.combineLayers(build, gradientDrawableBuilder.build(this.context));
        Bitmap bitmap;
        if ((Object) combineLayers instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) (Object) combineLayers).getBitmap();
        } else {
            // Rasterizes the layered drawable at its intrinsic size; a size of zero or less falls
            // back to 1 pixel, because createBitmap rejects non-positive dimensions.
            Bitmap createBitmap = Bitmap.createBitmap(combineLayers.getIntrinsicWidth() > 0 ? combineLayers.getIntrinsicWidth() : 1, combineLayers.getIntrinsicHeight() > 0 ? combineLayers.getIntrinsicHeight() : 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // The bounds are set to the full canvas before drawing, so the layers fill the bitmap
            // instead of using whatever bounds they had.
            combineLayers.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            combineLayers.draw(canvas);
            bitmap = createBitmap;
        }
        BitmapRoundedDrawable cropToSquareRounded = cropToSquareRounded(this.context, bitmap);
        // The new entry replaces any earlier drawable under default before the marker is bound.
        MarkerBitmapCache.markerCache.put("default", new SoftReference<>(cropToSquareRounded));
        bindMarker(poiData, cropToSquareRounded, function1);
    }

    /**
     * Sets the image and POI name first and invokes the callback last, so the callback always
     * receives a fully bound view.
     */
    public final void bindMarker(PoiData poiData, RoundedDrawable roundedDrawable, Function1<? super View, Unit> function1) {
        this.iconView.setImageDrawable(roundedDrawable);
        this.titleView.setText(poiData.getName());
        function1.invoke(this.rootView);
    }

    public PoiMapMarkerView(Context context2) {
        this.context = context2;
        // The map service is initialized before any layout is inflated.
        PoiMapServiceProvider.getPoiMapService().init();
        // A throwaway FrameLayout is passed as the parent with attach false, so the inflated root
        // stays detached.
        View inflate = InflateUtils.inflate(InflateUtils.layoutInflater(context2), R.layout.e3x, new FrameLayout(context2), false);
        this.rootView = inflate;
        // Each size comes from DensityUtils.toPx and is rounded to a whole pixel count by
        // PixelUtils.roundToPx.
        this.markerWidth = PixelUtils.roundToPx(DensityUtils.toPx(56));
        this.markerHeight = PixelUtils.roundToPx(DensityUtils.toPx(36));
        // If either id is missing from the inflated layout, findViewById returns null and
        // bindMarker fails when it uses the view.
        this.iconView = (ImageView) inflate.findViewById(R.id.qbu);
        this.titleView = (StrokeTextView) inflate.findViewById(R.id.qbw);
    }
}
