/*
 * Property accessor for the read-only endTime of a LiveEventCountDownStickerModel, shared through
 * one static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class LiveEventEndTimeProperty extends PropertyReference {
   public static final LiveEventEndTimeProperty INSTANCE = new LiveEventEndTimeProperty();

   public LiveEventEndTimeProperty() {
      super(LiveEventCountDownStickerModel.class, "endTime", "getEndTime()J", 0);
   }

   @Override
   public Object get(Object receiver) {
      // A receiver that is not a LiveEventCountDownStickerModel throws ClassCastException; the
      // long comes back boxed.
      return ((LiveEventCountDownStickerModel)receiver).getEndTime();
   }
}
