/*
 * Reports whether the event bus feature is on for the observer's registry, as a function that
 * takes no arguments and yields a boolean.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FeatureEnabledLambda extends LambdaBase implements Function0 {

    public final EventBusActivityObserver observer;

    public FeatureEnabledLambda(EventBusActivityObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        Iterator iterator = observer.getRegistry().getItems().iterator();
        Object candidate = null;
        // Stops at the first EventBusConfig item; if the list runs out, candidate is reset to
        // null.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!(candidate instanceof EventBusConfig));
        EventBusConfig eventBusConfig = (EventBusConfig) (candidate instanceof EventBusConfig ? candidate : null);

        // When no EventBusConfig is present, the feature counts as off.
        return eventBusConfig != null ? eventBusConfig.enable : false;
    }
}
