/*
 * Immutable bundle of overlay settings: context, enabled state, callback, listener, position,
 * anchor id, optional limit and dismiss-on-touch. The constructor substitutes defaults for the
 * last four values according to a bitmask.
 */
package app.ui;

import android.content.Context;

public final class OverlayOptions {

   public final Context context;
   public final boolean enabled;
   public final Callback callback;
   public final Listener listener;
   public final PopupPosition position;
   public final long anchorId;
   public final Integer limit;
   public final boolean dismissOnTouch;


   // set bits of defaultsMask replace the matching trailing arguments with their defaults
   public OverlayOptions(Context context, boolean enabled, Callback callback, Listener listener, PopupPosition position, long anchorId, Integer limit, boolean dismissOnTouch, int defaultsMask) {
      // Only bits 16, 32, 64 and 128 are tested, so context, enabled, callback and listener always
      // keep the passed values. For example, mask 48 (16 + 32) gives position TOP and anchorId
      // -1001 but keeps the passed limit and dismissOnTouch.
      if((defaultsMask & 16) != 0) {
         position = PopupPosition.TOP;
      }

      if((defaultsMask & 32) != 0) {
         anchorId = -1001L;
      }

      if((defaultsMask & 64) != 0) {
         limit = null;
      }

      if((defaultsMask & 128) != 0) {
         dismissOnTouch = false;
      }

      this.context = context;
      this.enabled = enabled;
      this.callback = callback;
      this.listener = listener;
      this.position = position;
      this.anchorId = anchorId;
      this.limit = limit;
      this.dismissOnTouch = dismissOnTouch;
   }
}
