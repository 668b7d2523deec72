/*
 * Reads "Horae_Thread_Nice_AB" from ColdBootPrefs2 with the application context, passing 100 where
 * most siblings pass 0.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class HoraeThreadNiceFactory extends _0mlQ implements Function0<Integer> {

    public HoraeThreadNiceFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 100, "Horae_Thread_Nice_AB");
    }
}
