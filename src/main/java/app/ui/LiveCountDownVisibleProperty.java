/*
 * Property accessor for the read-only visible flag of a LiveCountDownStickerModel, shared through
 * one static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownVisibleProperty extends PropertyReference {
   public static final LiveCountDownVisibleProperty INSTANCE = new LiveCountDownVisibleProperty();

   public LiveCountDownVisibleProperty() {
      super(LiveCountDownStickerModel.class, "visible", "getVisible()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // A receiver that is not a LiveCountDownStickerModel throws ClassCastException; the flag
      // comes back boxed.
      return ((LiveCountDownStickerModel)receiver).getVisible();
   }
}
