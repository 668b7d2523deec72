/*
 * Pairs a Context with an Aweme for the AwemeContextHolder interface. Both fields are final, set
 * by the constructor, and handed back unchanged by the getters.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LynxPageContext implements AwemeContextHolder {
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

    public LynxPageContext(Context context, Aweme aweme) {
        this.context = context;
        this.aweme = aweme;
    }
}
