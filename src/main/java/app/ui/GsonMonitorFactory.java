/*
 * Reads "KEY_GSON_MONITOR" as a boolean from ColdBootPrefs2 with the application context, passing
 * false.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GsonMonitorFactory extends _0mlQ implements Function0<Boolean> {

    public GsonMonitorFactory() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ColdBootPrefs2.getBoolean(ApplicationProvider.getApplication(), "KEY_GSON_MONITOR", false);
    }
}
