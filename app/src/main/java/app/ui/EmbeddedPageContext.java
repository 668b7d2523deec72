/*
 * Holds an Android Context and an Aweme behind the AwemeContextHolder getters. Both are set once
 * in the constructor and returned exactly as stored, including null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EmbeddedPageContext implements AwemeContextHolder {
    public final Context context;
    public final Aweme aweme;

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public EmbeddedPageContext(Context context, Aweme aweme) {
        this.context = context;
        this.aweme = aweme;
    }
}
