/*
 * Property reference for StoryToolBarState.avatarIconBitmap. get casts its argument to
 * StoryToolBarState and returns the Bitmap field, which may be null.
 */
package app.ui;

public final class AvatarIconBitmapRef extends StatePropertyReference {
    public static final AvatarIconBitmapRef INSTANCE = new AvatarIconBitmapRef();

    public AvatarIconBitmapRef() {
        super(StoryToolBarState.class, "avatarIconBitmap", "getAvatarIconBitmap()Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryToolBarState) obj).avatarIconBitmap;
    }
}
