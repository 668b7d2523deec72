/*
 * Reads avatarImageWidth from an AlveVexLeftState through a shared instance; get boxes the int and
 * casts its argument, so other types throw.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarImageWidth, an int value.
 */
public final class AvatarImageWidthProperty extends PropertyReference {
   public static final AvatarImageWidthProperty INSTANCE = new AvatarImageWidthProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarImageWidth;
   }

   public AvatarImageWidthProperty() {
      super(AlveVexLeftState.class, "avatarImageWidth", "getAvatarImageWidth()I", 0);
   }
}
