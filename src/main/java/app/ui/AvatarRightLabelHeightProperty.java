package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelHeight, an int; get casts the state to
 * AlveVexLeftState.
 */
public final class AvatarRightLabelHeightProperty extends PropertyReference {
   public static final AvatarRightLabelHeightProperty INSTANCE = new AvatarRightLabelHeightProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelHeight;
   }

   public AvatarRightLabelHeightProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelHeight", "getAvatarRightLabelHeight()I", 0);
   }
}
