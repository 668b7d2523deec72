/*
 * Singleton provider that lists only the layout used by the immersive user-feed card.
 */
package app.ui;

public final class ImmersiveUserFeedNames extends LayoutNameProvider {
    public static final ImmersiveUserFeedNames INSTANCE = new ImmersiveUserFeedNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_immersive_user_feed");
    }
}
