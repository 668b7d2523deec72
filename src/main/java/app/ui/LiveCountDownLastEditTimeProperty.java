/*
 * Property accessor for the read-only lastEditTime of a LiveCountDownStickerModel, shared through
 * one static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownLastEditTimeProperty extends PropertyReference {
   public static final LiveCountDownLastEditTimeProperty INSTANCE = new LiveCountDownLastEditTimeProperty();

   public LiveCountDownLastEditTimeProperty() {
      super(LiveCountDownStickerModel.class, "lastEditTime", "getLastEditTime()J", 0);
   }

   @Override
   public Object get(Object receiver) {
      // A receiver that is not a LiveCountDownStickerModel throws ClassCastException; the long
      // comes back boxed.
      return ((LiveCountDownStickerModel)receiver).getLastEditTime();
   }
}
