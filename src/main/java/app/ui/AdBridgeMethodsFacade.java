/*
 * Static entry point that forwards the service to AdBridgeMethodsProvider.buildBridgeMethods and
 * returns that list unchanged.
 */
package app.ui;

import java.util.List;

public final class AdBridgeMethodsFacade {

    public static final List<HostBridgeMethod> buildBridgeMethods(AdRecordSource service) {
        new AdBridgeMethodsProvider();
        return AdBridgeMethodsProvider.buildBridgeMethods(service);
    }
}
