/*
 * Lets callers read avatarRingPadding from an AlveVexLeftState via one shared instance; get boxes
 * the int and throws ClassCastException for other types.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarRingPadding, an int value.
 */
public final class AvatarRingPaddingProperty extends PropertyReference {
   public static final AvatarRingPaddingProperty INSTANCE = new AvatarRingPaddingProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRingPadding;
   }

   public AvatarRingPaddingProperty() {
      super(AlveVexLeftState.class, "avatarRingPadding", "getAvatarRingPadding()I", 0);
   }
}
