package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelAutoPlay, a boolean; get casts the
 * state to AlveVexLeftState.
 */
public final class AvatarRightLabelAutoPlayProperty extends PropertyReference {
   public static final AvatarRightLabelAutoPlayProperty INSTANCE = new AvatarRightLabelAutoPlayProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelAutoPlay;
   }

   public AvatarRightLabelAutoPlayProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelAutoPlay", "getAvatarRightLabelAutoPlay()Z", 0);
   }
}
