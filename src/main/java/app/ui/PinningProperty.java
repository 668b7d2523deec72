/*
 * Exposes the boolean pinning flag of InfoStickerModel through the untyped PropertyReference get
 * and set pair, casting the receiver to the model and the value to Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

/*
 * Mutable property reference to InfoStickerModel.isPinning.
 */
public final class PinningProperty extends PropertyReference {
   public static final PinningProperty INSTANCE = new PinningProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InfoStickerModel) receiver).isPinning();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((InfoStickerModel) receiver).setPinning((Boolean) value);
   }

   public PinningProperty() {
      // Passes the owner class, the property name and the getter signature isPinning()Z, whose Z
      // marks a boolean return, to the base.
      super(InfoStickerModel.class, "isPinning", "isPinning()Z", 0);
   }
}
