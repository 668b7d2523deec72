/*
 * Property reference for StoryToolBarState.iconDisplayState. get casts its argument to
 * StoryToolBarState and returns the field unchanged; INSTANCE is the shared copy.
 */
package app.ui;

public final class IconDisplayStateRef extends StatePropertyReference {
    public static final IconDisplayStateRef INSTANCE = new IconDisplayStateRef();

    public IconDisplayStateRef() {
        super(StoryToolBarState.class, "iconDisplayState", "getIconDisplayState()Lcom/ss/android/ugc/aweme/story/homepage/IconDisplayState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryToolBarState) obj).iconDisplayState;
    }
}
