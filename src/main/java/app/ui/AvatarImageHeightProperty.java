/*
 * Lets callers read avatarImageHeight from an AlveVexLeftState through one shared object; get
 * boxes the int, and other state types throw on the cast.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarImageHeight, an int value.
 */
public final class AvatarImageHeightProperty extends PropertyReference {
   public static final AvatarImageHeightProperty INSTANCE = new AvatarImageHeightProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarImageHeight;
   }

   public AvatarImageHeightProperty() {
      super(AlveVexLeftState.class, "avatarImageHeight", "getAvatarImageHeight()I", 0);
   }
}
