/*
 * Supplies the thought guide card layout name plus the single-avatar layout, written here
 * literally instead of taken from its provider.
 */
package app.ui;

public final class GuideCardThoughtNames extends LayoutNameProvider {
    public static final GuideCardThoughtNames INSTANCE = new GuideCardThoughtNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_guide_card_thought");
        getList().add("story_layout_guide_card_single_avatar");
    }
}
