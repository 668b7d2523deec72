/*
 * Configuration callback that sets the config's type to the KClass of LandscapeInnerSyncComponent
 * and returns Unit. The argument must be an AssemConfigBase, or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.LandscapeInnerSyncComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeInnerSyncInjector extends Lambda implements Function1 {

    public LandscapeInnerSyncInjector() {
        super(1);
    }

    @Override
    public final Object invoke(Object config) {
        ((AssemConfigBase) config).type = ReflectionFactoryHolder.createKClass(LandscapeInnerSyncComponent.class);
        return Unit.INSTANCE;
    }
}
