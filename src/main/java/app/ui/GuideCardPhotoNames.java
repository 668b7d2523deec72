/*
 * Supplies the photo guide card layout name, then every name the single-avatar guide provider
 * returns, reusing that provider's list.
 */
package app.ui;

public final class GuideCardPhotoNames extends LayoutNameProvider {
    public static final GuideCardPhotoNames INSTANCE = new GuideCardPhotoNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_guide_card_photo");
        getList().addAll(SingleAvatarGuideNames.INSTANCE.getNames());
    }
}
