/*
 * Read-write property accessor for the title of a LiveCountDownStickerModel, shared through one
 * static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownTitleProperty extends MutablePropertyReference {
   public static final LiveCountDownTitleProperty INSTANCE = new LiveCountDownTitleProperty();

   public LiveCountDownTitleProperty() {
      super(LiveCountDownStickerModel.class, "title", "getTitle()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((LiveCountDownStickerModel)receiver).getTitle();
   }

   /**
    * Both arguments are cast, so a non-String value fails with ClassCastException before setTitle
    * runs; null passes the cast.
    */
   @Override
   public void set(Object receiver, Object value) {
      ((LiveCountDownStickerModel)receiver).setTitle((String)value);
   }
}
