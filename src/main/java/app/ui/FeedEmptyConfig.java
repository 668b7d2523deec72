/*
 * Sets a binding scope to FeedEmptyAssem's resolved type and view id R.id.gnq.
 * SubSpaceFeedInstaller2 passes it, together with the held SubSpaceFeedAssem, to bindWithBehavior.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedEmptyConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public FeedEmptyConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // There is no null check, so a null scope throws a NullPointerException at this line.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(FeedEmptyAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.gnq;
        return Unit.INSTANCE;
    }
}
