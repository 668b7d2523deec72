/*
 * Mutable outcome of one avatar load. The constructor fixes size, url and message, while the
 * listener fills in success, duration and the animatable afterwards.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import org.jetbrains.annotations.Nullable;

public final class AvatarLoadResult {
   @Nullable
   public Animatable animatable;
   public boolean success;
   @Nullable
   public final AvatarSize size;
   @Nullable
   public final UrlModel url;
   @Nullable
   public final String errorMessage;
   public long durationMs;

   public AvatarLoadResult(boolean success, @Nullable AvatarSize size, @Nullable UrlModel url, @Nullable String errorMessage, int mask) {
      // set bits of the mask replace the matching argument with its default
      boolean resolvedSuccess = (mask & 2) != 0 ? true : success;
      AvatarSize resolvedSize = (mask & 4) != 0 ? null : size;
      String resolvedMessage = (mask & 0x10) != 0 ? null : errorMessage;

      this.animatable = null;
      this.success = resolvedSuccess;
      this.size = resolvedSize;
      this.url = url;
      this.errorMessage = resolvedMessage;
      this.durationMs = 0L;
   }
}
