/*
 * Reads "GSON_OPT_AB_V2" from ColdBootPrefs2 via the application context, passing 0 alongside the
 * key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GsonOptAbV2Factory extends _0mlQ implements Function0<Integer> {

    public GsonOptAbV2Factory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 0, "GSON_OPT_AB_V2");
    }
}
