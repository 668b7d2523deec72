/*
 * Shared object whose get returns the boxed avatarRingHeight int of an AlveVexLeftState; arguments
 * of other types fail the cast.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarRingHeight, an int value.
 */
public final class AvatarRingHeightProperty extends PropertyReference {
   public static final AvatarRingHeightProperty INSTANCE = new AvatarRingHeightProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRingHeight;
   }

   public AvatarRingHeightProperty() {
      super(AlveVexLeftState.class, "avatarRingHeight", "getAvatarRingHeight()I", 0);
   }
}
