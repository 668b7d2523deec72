/*
 * Singleton consumer for fetchStoryItems responses. It ignores the response and only opens and
 * closes a trace section.
 */
package app.ui;

public final class FetchStoryItemsCallback<T> implements _0FfG {

    public static final FetchStoryItemsCallback INSTANCE = new FetchStoryItemsCallback<>();
    @Override
    public void accept(Object storyRsp) {
        TraceLogger.begin("StoryInboxService@5d4b.fetchStoryItems$1");
        TraceLogger.end("StoryInboxService@5d4b.fetchStoryItems$1");
    }
}
