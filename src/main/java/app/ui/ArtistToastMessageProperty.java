/*
 * Property reference reading toastMessageId from ThirdFieldState through the singleton INSTANCE;
 * get casts its receiver, and the getter signature declares the value an AssemEvent.
 */
package app.ui;

public final class ArtistToastMessageProperty extends PropertyRefImpl {
   public static final ArtistToastMessageProperty INSTANCE = new ArtistToastMessageProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ThirdFieldState) receiver).toastMessageId;
   }

   public ArtistToastMessageProperty() {
      super(ThirdFieldState.class, "toastMessageId", "getToastMessageId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
