/*
 * Exposes the boolean enable flag of InfoStickerModel through the untyped PropertyReference get
 * and set pair, casting the receiver to the model and the value to Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

/*
 * Mutable property reference to InfoStickerModel.enable.
 */
public final class EnableProperty extends PropertyReference {
   public static final EnableProperty INSTANCE = new EnableProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InfoStickerModel) receiver).getEnable();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((InfoStickerModel) receiver).setEnable((Boolean) value);
   }

   public EnableProperty() {
      // Passes the owner class, the property name and the JVM getter signature, whose Z marks a
      // boolean return, to the base.
      super(InfoStickerModel.class, "enable", "getEnable()Z", 0);
   }
}
