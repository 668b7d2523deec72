/*
 * Reports the story edit page setting as enabled only when it equals exactly 1.
 */
package app.ui;

public final class StoryEditPageGateKt {
    public static final boolean isStoryNewEditPageEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "story_new_edit_page_main", true) == 1;
    }
}
