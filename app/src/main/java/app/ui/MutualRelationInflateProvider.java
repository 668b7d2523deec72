/*
 * Reads the integer "mutual_relation_view_inflate_refactor_experiment" for
 * MutualRelationInflateHolder.value; exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MutualRelationInflateProvider extends Lambda<Integer> implements Function0<Integer> {
    public MutualRelationInflateProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "mutual_relation_view_inflate_refactor_experiment", true);
    }
}
