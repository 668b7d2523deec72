/*
 * Builds the link badge drawable: a tinted link icon of iconSize pixels stacked over a rounded
 * background of backgroundSize pixels. Both colours come from theme attributes of the given
 * context.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkIconDrawables {
   public static final int defaultValue = 0;

   // Layers the link icon over a rounded background.
   public static Drawable createIconDrawable(Context context, int iconSize, int backgroundSize) {
      IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
      iconBuilder.iconRes = R.raw.icon_link;
      iconBuilder.width = iconSize;
      iconBuilder.height = iconSize;
      iconBuilder.tintAttr = R.attr.a0t;
      TuxIconDrawable linkDrawable = iconBuilder.build(context);
      // Layer 0 is drawn first, so the background sits beneath the icon.
      Drawable[] layers = new Drawable[2];
      GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
      backgroundBuilder.colorAttr = R.attr.zc;
      // The corner radius stays at 200dp whatever backgroundSize is passed.
      backgroundBuilder.cornerRadius = DpConverter2.dp(200);
      backgroundBuilder.width = backgroundSize;
      backgroundBuilder.height = backgroundSize;
      layers[0] = backgroundBuilder.build(context);
      layers[1] = linkDrawable;
      return new LayerDrawable(layers);
   }
}
