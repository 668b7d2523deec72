/*
 * Reads the "gson_instance_reuse" boolean from ColdBootPrefs2 via the application context, passing
 * false with the key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GsonInstanceReuseFactory extends _0mlQ implements Function0<Boolean> {

    public GsonInstanceReuseFactory() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ColdBootPrefs2.getBoolean(ApplicationProvider.getApplication(), "gson_instance_reuse", false);
    }
}
