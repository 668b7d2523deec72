/*
 * Property accessor for the read-only endTime of a LiveCountDownStickerModel, shared through one
 * static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownEndTimeProperty extends PropertyReference {
   public static final LiveCountDownEndTimeProperty INSTANCE = new LiveCountDownEndTimeProperty();

   public LiveCountDownEndTimeProperty() {
      super(LiveCountDownStickerModel.class, "endTime", "getEndTime()J", 0);
   }

   @Override
   public Object get(Object receiver) {
      // A receiver that is not a LiveCountDownStickerModel throws ClassCastException; the long
      // comes back boxed.
      return ((LiveCountDownStickerModel)receiver).getEndTime();
   }
}
