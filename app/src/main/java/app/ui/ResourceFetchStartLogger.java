/*
 * Zero-argument function object whose invoke returns a fixed message logged when resource data
 * starts to be fetched from the network.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourceFetchStartLogger extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new ResourceFetchStartLogger();
    }

    public ResourceFetchStartLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "start getResourceData from net";
    }
}
