package app.ui;

/**
 * Singleton reference to AlveVexLeftState.avatarRightLabelDrawable, a Drawable; get casts the
 * state to AlveVexLeftState and returns the field.
 */
public final class AvatarRightLabelDrawableProperty extends PropertyReference {
   public static final AvatarRightLabelDrawableProperty INSTANCE = new AvatarRightLabelDrawableProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarRightLabelDrawable;
   }

   public AvatarRightLabelDrawableProperty() {
      super(AlveVexLeftState.class, "avatarRightLabelDrawable", "getAvatarRightLabelDrawable()Landroid/graphics/drawable/Drawable;", 0);
   }
}
