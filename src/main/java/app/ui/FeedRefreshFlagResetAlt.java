/*
 * Ignores its argument, sets isSuperFan to false on the assem's SubSpaceFeedState source params
 * when present, and then calls loadSpaceHome on the assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedRefreshFlagResetAlt extends LambdaBase implements Function1 {
    public final SubSpaceFeedAssem assem;

    public FeedRefreshFlagResetAlt(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object arg0) {
        SubSpaceFeedAssem subSpaceFeedAssem = this.assem;
        SubSpaceFeedState feedState = subSpaceFeedAssem.getSourceParams();
        // Params may be null; then only the reload happens. Otherwise the flag is cleared before
        // loadSpaceHome is called.
        if (feedState != null) {
            feedState.isSuperFan = false;
        }
        subSpaceFeedAssem.loadSpaceHome();
        return Unit.LIZ;
    }
}
