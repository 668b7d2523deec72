/*
 * Shared INSTANCE passes the name AddToStoryStory and the STORY category to LogTag12.
 */
package app.ui;

public final class AddToStoryStoryCommand extends LogTag12 {
    public static final AddToStoryStoryCommand INSTANCE = new AddToStoryStoryCommand();

    public AddToStoryStoryCommand() {
        super("AddToStoryStory", LogCategory4.STORY);
    }
}
