/*
 * Immutable pair of an Android Context and an Aweme item, exposed through the AdData getters.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeContextHolder2 implements AdData {

    public final Aweme aweme;

    public final Context context;

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /**
     * The context comes first and the aweme second, and neither is checked for null.
     */
    public AwemeContextHolder2(Context context, Aweme aweme) {
        this.aweme = aweme;
        this.context = context;
    }
}
