/*
 * Reads "GSON_INNER_OPT" from ColdBootPrefs2 using the application context, passing 0 with the
 * key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GsonInnerOptFactory extends _0mlQ implements Function0<Integer> {

    public GsonInnerOptFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 0, "GSON_INNER_OPT");
    }
}
