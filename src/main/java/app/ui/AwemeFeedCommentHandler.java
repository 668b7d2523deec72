/*
 * Passes the context, Aweme and position to the ad click router together with the shared callback
 * holder instance, and returns the router's result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeFeedCommentHandler implements AwemeFeedCommentAction {
    @Override
    public final boolean handle(Context context, Aweme aweme, int position, AdJumpCallback callback) {
        return AdClickRouter.handleAdJump(context, aweme, position, AdJumpCallbackHolder.INSTANCE);
    }
}
