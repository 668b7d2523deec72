/*
 * Base for extensions that supply a parameter map and carry a source and a monitor provider; the
 * no-argument constructor uses Navi and Slardar.
 */
package app.ui;

import java.util.Map;

public abstract class ExtensionBase {

    public final ExtensionSource source;

    public final MonitorProvider monitorProvider;

    public ExtensionBase() {
        this(ExtensionSource.Navi, MonitorProvider.Slardar);
    }

    public abstract Map<String, Object> buildParams();

    public ExtensionBase(ExtensionSource extensionSource, MonitorProvider monitorProvider) {
        this.source = extensionSource;
        this.monitorProvider = monitorProvider;
    }
}
