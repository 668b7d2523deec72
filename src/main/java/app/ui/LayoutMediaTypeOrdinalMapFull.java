/*
 * Builds an ordinal table like LayoutMediaTypeOrdinalMap but covering three types: PHOTO maps to
 * 1, VIDEO to 2 and LIVE_PHOTO to 3. Any other type stays at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;

public final class LayoutMediaTypeOrdinalMapFull {
   public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$record$LayoutMediaType;

   static {
      // Sized from values(), so every ordinal has a slot and unlisted types read as 0.
      int[] mapping = new int[LayoutMediaType.values().length];
      try {
         mapping[LayoutMediaType.PHOTO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LayoutMediaType.VIDEO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LayoutMediaType.LIVE_PHOTO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$ss$android$ugc$aweme$creative$model$record$LayoutMediaType = mapping;
   }
}
