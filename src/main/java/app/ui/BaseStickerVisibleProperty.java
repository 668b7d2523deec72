/*
 * Singleton accessor that reads a BaseStickerModel's visible flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class BaseStickerVisibleProperty extends PropertyAccessor {
   public static final BaseStickerVisibleProperty INSTANCE;

   static {
      BaseStickerVisibleProperty instance = new BaseStickerVisibleProperty();
      INSTANCE = instance;
   }

   public BaseStickerVisibleProperty() {
      // Passes the owner class, property name and getter signature, where the trailing Z marks a
      // boolean return.
      super(BaseStickerModel.class, "visible", "getVisible()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((BaseStickerModel)receiver).getVisible();
   }
}
