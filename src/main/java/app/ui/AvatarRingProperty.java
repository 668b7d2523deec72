/*
 * Shared object whose get casts its argument to AlveVexLeftState and returns avatarRing as a boxed
 * int.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarRing, an int.
 */
public final class AvatarRingProperty extends PropertyReference {
   public static final AvatarRingProperty INSTANCE = new AvatarRingProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRing;
   }

   public AvatarRingProperty() {
      super(AlveVexLeftState.class, "avatarRing", "getAvatarRing()I", 0);
   }
}
