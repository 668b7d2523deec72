/*
 * Reads "opt_gson_tostring_type" from ColdBootPrefs2 using AppContextHolder20's context rather
 * than the application provider, passing 0.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OptGsonToStringTypeFactory extends _0mlQ implements Function0<Integer> {

    public OptGsonToStringTypeFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(AppContextHolder20.getContext(), 0, "opt_gson_tostring_type");
    }
}
