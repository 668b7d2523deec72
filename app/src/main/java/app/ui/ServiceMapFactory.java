/*
 * Zero-argument function building a new empty ConcurrentHashMap on each call;
 * ServiceListenerRegistry lazily creates its type-to-delegate map from it.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceMapFactory extends Lambda implements Function0 {
    public ServiceMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
