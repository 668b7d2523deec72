/*
 * Reads avatarRingWidth from an AlveVexLeftState through a shared instance; get boxes the int, and
 * other argument types throw.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarRingWidth, an int.
 */
public final class AvatarRingWidthProperty extends PropertyReference {
   public static final AvatarRingWidthProperty INSTANCE = new AvatarRingWidthProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRingWidth;
   }

   public AvatarRingWidthProperty() {
      super(AlveVexLeftState.class, "avatarRingWidth", "getAvatarRingWidth()I", 0);
   }
}
