/*
 * Supplies the video guide card layout name, then appends all names returned by the single-avatar
 * guide provider.
 */
package app.ui;

public final class GuideCardVideoNames extends LayoutNameProvider {
    public static final GuideCardVideoNames INSTANCE = new GuideCardVideoNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_guide_card_video");
        getList().addAll(SingleAvatarGuideNames.INSTANCE.getNames());
    }
}
