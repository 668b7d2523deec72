/*
 * A story state with the label no_story, for an avatar that has no story.
 */
package app.ui;

public final class NoStoryState extends SimpleStoryData {
    public NoStoryState() {
        super("no_story");
    }
}
