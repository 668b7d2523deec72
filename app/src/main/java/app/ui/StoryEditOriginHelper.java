/*
 * Decides whether the story edit origin entrance is shown by reading one integer setting and then
 * deferring to the new edit page gate.
 */
package app.ui;

/**
 * Story 编辑原入口是否可用：配置 story_new_edit_origin_entrance 不为 1 且
 * {@code StoryEditPageGateKt.isStoryNewEditPageEnabled()} 为 true。
 */
public final class StoryEditOriginHelper {

    private static final String KEY_STORY_NEW_EDIT_ORIGIN_ENTRANCE = "story_new_edit_origin_entrance";

    /** 配置为该值时关闭入口 */
    private static final int ENTRANCE_BLOCK_VALUE = 1;

    public static final boolean isStoryEditOriginEnabled() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                KEY_STORY_NEW_EDIT_ORIGIN_ENTRANCE,
                true
        );
        if (value == ENTRANCE_BLOCK_VALUE) {
            return false;
        }
        // Any value other than 1, including 0 or negatives, falls through, so the gate alone
        // decides.
        return StoryEditPageGateKt.isStoryNewEditPageEnabled();
    }
}
