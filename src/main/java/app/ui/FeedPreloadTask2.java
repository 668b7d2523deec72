/*
 * Packs a conversation's identifiers and paging values into a Bundle and passes it to the preload
 * context, which runs the VibeFeedPreload handler with a callback that ignores the outcome. The
 * constructor only stores its values; execute reads them when the preload runs and builds a new
 * Bundle on every call.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.vibefeed.feed.preload.VibeFeedPreload;

/**
 * [PreloadTask21] that fills the arguments for the [VibeFeedPreload] handler:
 * - `to_user_id`, `insert_item_ids` (joined by `,`),
 * - `vibe_feed_id`, `scene`, `vibe_has_visited_ids`,
 * - `conversation_id`, `mutual_feed_scene`, `next_cursor`, `page_size`.
 */
public final class FeedPreloadTask2 implements PreloadTask21 {

    /**
     * Provides the recipient id, inserted item ids, conversation id and mutual feed scene that
     * execute writes into the arguments.
     */
    public final VibePageParam conversation;
    public final String feedId;
    public final int scene;
    public final String visitedIds;
    public final String nextCursor;
    public final int pageSize;

    public FeedPreloadTask2(int scene, int pageSize, VibePageParam conversation,
                    String feedId, String visitedIds, String nextCursor) {
        this.conversation = conversation;
        this.feedId = feedId;
        this.scene = scene;
        this.visitedIds = visitedIds;
        this.nextCursor = nextCursor;
        this.pageSize = pageSize;
    }

    @Override
    public void execute(PreloadContext2 context) {
        Bundle args = new Bundle();
        ViewUtils5.putStringArg("to_user_id", conversation.toUserId, args);
        // Inserted item ids are joined into one comma-separated string so the whole list fits in a
        // single string argument.
        ViewUtils5.putStringArg("insert_item_ids",
                ListUtils17.joinToString(conversation.insertItemIds, ",", null, null, null, 62), args);
        ViewUtils5.putStringArg("vibe_feed_id", feedId, args);
        args.putInt("scene", scene);
        ViewUtils5.putStringArg("vibe_has_visited_ids", visitedIds, args);
        ViewUtils5.putStringArg("conversation_id", conversation.conversationId, args);
        // The scene enum is stored as its integer value, so mutualFeedScene must be non-null when
        // execute runs.
        args.putInt("mutual_feed_scene", conversation.mutualFeedScene.getValue());
        ViewUtils5.putStringArg("next_cursor", nextCursor, args);
        args.putInt("page_size", pageSize);
        // SilentPreloadCallback ignores both success and error, so a failed preload is not
        // reported by this task.
        context.preload(args, VibeFeedPreload.class, new SilentPreloadCallback(), Boolean.FALSE);
    }
}
