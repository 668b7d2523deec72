/*
 * Property accessor for the read-only clickable flag of a LiveCountDownStickerModel, shared
 * through one static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownClickableProperty extends PropertyReference {
   public static final LiveCountDownClickableProperty INSTANCE = new LiveCountDownClickableProperty();

   public LiveCountDownClickableProperty() {
      super(LiveCountDownStickerModel.class, "clickable", "getClickable()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // A receiver that is not a LiveCountDownStickerModel throws ClassCastException; the flag
      // comes back boxed.
      return ((LiveCountDownStickerModel)receiver).getClickable();
   }
}
