package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelUrl, a String; get casts the state to
 * AlveVexLeftState.
 */
public final class AvatarRightLabelUrlProperty extends PropertyReference {
   public static final AvatarRightLabelUrlProperty INSTANCE = new AvatarRightLabelUrlProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelUrl;
   }

   public AvatarRightLabelUrlProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelUrl", "getAvatarRightLabelUrl()Ljava/lang/String;", 0);
   }
}
