package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration callback that points the scope it receives at JoinSubSpaceAssem, given as a Kotlin
 * class reference, and at view id lim, so that the assem is bound to that view.
 */
public final class JoinSubSpaceAssemConfig extends LambdaBase implements Function1 {
    public JoinSubSpaceAssemConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 scope = (AssemConfig2) obj;
        scope.assemType = ReflectionFactoryHolder.createKClass(JoinSubSpaceAssem.class);
        scope.viewId = com.ss.android.ugc.tiktok.lite.R.id.lim;
        return Unit.INSTANCE;
    }
}
