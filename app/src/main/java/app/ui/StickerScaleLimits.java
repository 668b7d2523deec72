/*
 * Reads the minimum and maximum sticker scale from settings, with defaults of 0.2 and 10.0.
 * Returns them as a pair with the minimum first.
 */
package app.ui;

import kotlin.Pair;

public final class StickerScaleLimits {
   public static final Pair<Float, Float> getScaleLimits() {
      float minScale = SettingsManager2.getInstance().getFloat(31744, "studio_interact_sticker_min_scale_limit", true, 0.2F);
      float maxScale = SettingsManager2.getInstance().getFloat(31744, "studio_interact_sticker_max_scale_limit", true, 10.0F);
      return new Pair<>(minScale, maxScale);
   }
}
