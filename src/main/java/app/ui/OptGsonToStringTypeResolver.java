/*
 * Returns PerfOptPrefs.isGsonToStringRegionEnabled for AppContextHolder20's context, boxed as
 * Boolean; evaluated anew on every invoke.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OptGsonToStringTypeResolver extends _0mlQ implements Function0<Boolean> {

    public OptGsonToStringTypeResolver() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return PerfOptPrefs.isGsonToStringRegionEnabled(
            AppContextHolder20.getContext()
        );
    }
}
