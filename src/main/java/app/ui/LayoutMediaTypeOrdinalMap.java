/*
 * Builds a table from LayoutMediaType ordinal to a small case number: LIVE_PHOTO maps to 1 and
 * PHOTO to 2. Every other type stays at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;

public final class LayoutMediaTypeOrdinalMap {
   public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$record$LayoutMediaType;

   static {
      int[] mapping = new int[LayoutMediaType.values().length];
      // A NoSuchFieldError for a missing constant is swallowed, so the table still builds with
      // that slot left at 0.
      try {
         mapping[LayoutMediaType.LIVE_PHOTO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LayoutMediaType.PHOTO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$ss$android$ugc$aweme$creative$model$record$LayoutMediaType = mapping;
   }
}
