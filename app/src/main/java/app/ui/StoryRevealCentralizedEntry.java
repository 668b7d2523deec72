/*
 * StoryStateKey whose string key is a fixed constant.
 */
package app.ui;

public final class StoryRevealCentralizedEntry extends StoryRevealEntryBase {
    @Override
    public final String getString() {
        return "story_reveal_centralized_entry_basic";
    }
}
