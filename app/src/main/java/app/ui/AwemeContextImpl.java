/*
 * Immutable holder that returns the context and feed item given to its constructor. Neither value
 * is checked for null or changed afterwards.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeContextImpl implements AwemeContextHolder {
    public final Context context;
    public final Aweme aweme;

    @Override  // app.ui.AwemeContextHolder
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override  // app.ui.ContextHolder7
    public final Context getContext() {
        return this.context;
    }

    public AwemeContextImpl(Context context, Aweme aweme) {
        this.context = context;
        this.aweme = aweme;
    }
}
