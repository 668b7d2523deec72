/*
 * A one-argument configuration lambda that sets a ReactConfig's type to the Kotlin class of
 * AwemeChangedComponent and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.follow.AwemeChangedComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwemeChangedComponentInitializer extends Lambda implements Function1 {
    public AwemeChangedComponentInitializer() {
        // Arity 1: invoke receives the config object, which must be a ReactConfig or the cast
        // throws.
        super(1);
    }

    @Override
    public final Object invoke(Object config) {
        ((ReactConfig) config).type = Reflection.getOrCreateKotlinClass(AwemeChangedComponent.class);
        return Unit.INSTANCE;
    }
}
