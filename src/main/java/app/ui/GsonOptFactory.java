/*
 * Reads "GSON_OPT" through ColdBootPrefs2 with the application context, passing 0 alongside the
 * key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GsonOptFactory extends _0mlQ implements Function0<Integer> {

    public GsonOptFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 0, "GSON_OPT");
    }
}
