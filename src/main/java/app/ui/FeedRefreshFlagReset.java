/*
 * A one-argument callback, ignoring its argument, that sets hideEmptyTitle to false on the assem's
 * source params and then calls loadSpaceHome.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedRefreshFlagReset extends LambdaBase implements Function1 {
    public final SubSpaceFeedAssem assem;

    public FeedRefreshFlagReset(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object arg0) {
        SubSpaceFeedAssem subSpaceFeedAssem = this.assem;
        SpaceFeedState feedState = subSpaceFeedAssem.getSourceParams();
        // With null source params, the flag step is skipped but the reload still runs. When params
        // exist, the flag is already false by the time loadSpaceHome is called.
        if (feedState != null) {
            feedState.hideEmptyTitle = false;
        }
        subSpaceFeedAssem.loadSpaceHome();
        return Unit.LIZ;
    }
}
