package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarImageBorderWidth, a float; get casts
 * the state.
 */
public final class AvatarImageBorderWidthProperty extends PropertyReference {
   public static final AvatarImageBorderWidthProperty INSTANCE = new AvatarImageBorderWidthProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarImageBorderWidth;
   }

   public AvatarImageBorderWidthProperty() {
      super(AlveVexLeftState.class, "avatarImageBorderWidth", "getAvatarImageBorderWidth()F", 0);
   }
}
