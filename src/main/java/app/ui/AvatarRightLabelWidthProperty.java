package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelWidth, an int; get casts the state to
 * AlveVexLeftState.
 */
public final class AvatarRightLabelWidthProperty extends PropertyReference {
   public static final AvatarRightLabelWidthProperty INSTANCE = new AvatarRightLabelWidthProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelWidth;
   }

   public AvatarRightLabelWidthProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelWidth", "getAvatarRightLabelWidth()I", 0);
   }
}
