/*
 * Wraps one child-view lookup on a RepostFollowView as a no-argument function, so the search runs
 * at each invoke and not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FindViewByIdFunction extends LambdaBase implements Function0<Object> {
    public final RepostFollowView host;

    public FindViewByIdFunction(RepostFollowView repostFollowView) {
        super(0);
        this.host = repostFollowView;
    }

    @Override
    public final Object invoke() {
        return this.host.findViewById(com.ss.android.ugc.tiktok.lite.R.id.i04);
    }
}
