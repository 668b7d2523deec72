package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;

/** Helpers over a repost. */
public final class UpvoteStructUtils {
    private UpvoteStructUtils() {
    }

    /** Whether the repost carries text that shows (not empty, not blank). */
    public static boolean hasVisibleText(UpvoteStruct upvote) {
        return upvote != null && upvote.getText() != null && !upvote.getText().trim().isEmpty();
    }
}
