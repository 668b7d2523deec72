package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelMargin, an int; get casts the state to
 * AlveVexLeftState.
 */
public final class AvatarRightLabelMarginProperty extends PropertyReference {
   public static final AvatarRightLabelMarginProperty INSTANCE = new AvatarRightLabelMarginProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelMargin;
   }

   public AvatarRightLabelMarginProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelMargin", "getAvatarRightLabelMargin()I", 0);
   }
}
