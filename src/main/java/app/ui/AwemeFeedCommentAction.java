/*
 * Contract for a launch target that handles an Aweme at a list position with a callback, and
 * returns a boolean result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeFeedCommentAction extends AdLaunchTarget {
    boolean handle(Context context, Aweme aweme, int position, AdJumpCallback callback);
}
