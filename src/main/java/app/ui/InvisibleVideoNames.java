/*
 * Singleton provider listing only the layout name of the invisible video item.
 */
package app.ui;

public final class InvisibleVideoNames extends LayoutNameProvider {
    public static final InvisibleVideoNames INSTANCE = new InvisibleVideoNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_item_invisible_video");
    }
}
