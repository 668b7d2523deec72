/*
 * Kotlin no-argument function object that appends its captured ConfigurationObserver to the shared
 * ConfigurationObserverRegistry.observers list and returns Unit.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToRegistryAction extends LambdaBase implements Function0 {
    public final ConfigurationObserver item;

    @Override
    public final Object invoke() {
        List<ConfigurationObserver> list = ConfigurationObserverRegistry.observers;
        ((ArrayList) list).add(this.item);
        return Unit.INSTANCE;
    }

    public AddToRegistryAction(ConfigurationObserver configurationObserver) {
        super(0);
        this.item = configurationObserver;
    }
}
