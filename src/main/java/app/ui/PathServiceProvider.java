/*
 * Zero-argument Kotlin lambda that fetches the path service from the bridge service's environment
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathServiceProvider extends Lambda implements Function0 {

    public PathServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BridgeServiceLocator.getBridgeService().getEnvironment().getPathService();
    }
}
