/*
 * Reads "nx_reword_open_log_cat" from ColdBootPrefs2 via the application context, passing true
 * with the key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class NxRewordOpenLogFactory extends _0mlQ implements Function0<Boolean> {

    public NxRewordOpenLogFactory() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ColdBootPrefs2.getBoolean(ApplicationProvider.getApplication(), "nx_reword_open_log_cat", true);
    }
}
