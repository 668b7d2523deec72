/*
 * A one-argument callback that casts its argument to SubscriptionState and passes it to
 * ActionInvokersKt.applyTo, together with a new FeedRefreshFlagReset bound to the same assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedStateDispatcher extends LambdaBase implements Function1 {
    public final SubSpaceFeedAssem assem;

    public FeedStateDispatcher(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object arg0) {
        // A new FeedRefreshFlagReset is built per call. An argument that is not a
        // SubscriptionState throws ClassCastException here.
        ActionInvokersKt.applyTo((SubscriptionState) arg0, new FeedRefreshFlagReset(this.assem));
        return Unit.LIZ;
    }
}
