/*
 * Singleton provider listing the photo view, photo item and ab roll view layouts, in that order.
 */
package app.ui;

public final class PhotoItemNames extends LayoutNameProvider {
    public static final PhotoItemNames INSTANCE = new PhotoItemNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_photo_view");
        getList().add("story_item_photo");
        getList().add("story_layout_ab_roll_view");
    }
}
