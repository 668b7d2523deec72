package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelPadding, an int; get casts the state
 * to AlveVexLeftState.
 */
public final class AvatarRightLabelPaddingProperty extends PropertyReference {
   public static final AvatarRightLabelPaddingProperty INSTANCE = new AvatarRightLabelPaddingProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelPadding;
   }

   public AvatarRightLabelPaddingProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelPadding", "getAvatarRightLabelPadding()I", 0);
   }
}
