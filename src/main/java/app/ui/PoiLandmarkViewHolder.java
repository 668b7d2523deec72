/*
 * Renders a map landmark marker off-screen and hands it back as a bitmap. The constructor inflates
 * the marker layout once and keeps its icon and name views. Each bindLandmark call fills those
 * views and switches the name's outline on or off by theme. It then captures the whole root view
 * through the theme helper and passes the bitmap to the caller's callback before returning.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiLandmark;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiLandmarkViewHolder {
    public final Context context;
    public final View rootView;
    public final ImageView iconView;
    public final StrokeTextView2 nameView;
    public final ThemeHelper themeHelper;

    public PoiLandmarkViewHolder(Context context) {
        this.context = context;
        // Comes from the map service once per holder; it is used later to capture the bound view.
        this.themeHelper = PoiMapServiceProvider.getPoiMapService().getThemeHelper();
        // The throwaway FrameLayout only serves as the parent argument; with attachToRoot false
        // the inflated view stays detached.
        this.rootView = ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(context),
                R.layout.e5m,
                new FrameLayout(context),
                false // attachToRoot = false
        );
        this.iconView = rootView.findViewById(R.id.qht);
        this.nameView = rootView.findViewById(R.id.qhu);
    }

    public final void bindLandmark(RoundedDrawable icon, PoiLandmark landmark, Function1<? super Bitmap, Unit> onBitmapGenerated) {
        iconView.setImageDrawable(icon);

        // The outline is drawn only in light theme; both branches use the same text color
        // attribute and leave the color unchanged when it can't be resolved.
        if (ThemeUtils.isDarkTheme(context)) {
            nameView.strokeEnabled = false;
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.se, nameView.getContext());
            if (color != null) {
                nameView.setTextColor(color);
            }
        } else {
            nameView.strokeEnabled = true;
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.se, nameView.getContext());
            if (color != null) {
                nameView.setTextColor(color);
            }
        }

        // Set stroke width and text
        nameView.setStrokeWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)));
        nameView.setText(landmark.getName());

        // Generate bitmap from view
        Bitmap bitmap = themeHelper.captureBitmap(rootView);
        // Capture happens after the icon, style and text are set, so the bitmap shows this
        // landmark; the callback runs synchronously inside bindLandmark.
        onBitmapGenerated.invoke(bitmap);
    }
}
