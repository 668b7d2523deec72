/*
 * Sets JoinSubSpaceAssem and view id lim on the binding scope. SubSpaceFeedInstaller binds it
 * against a SubSpaceFeedAssem, the same assem type the feed fragment installers bind.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoinSubSpaceBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public JoinSubSpaceBinding() {
        // The 1 is the number of arguments invoke takes.
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(JoinSubSpaceAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.lim;
        return Unit.INSTANCE;
    }
}
