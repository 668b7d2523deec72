/*
 * Maps the cached "mutual_relation_view_inflate_refactor_experiment" integer to a flag that is
 * true only for 1; any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MutualRelationInflateEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public MutualRelationInflateEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flag = MutualRelationInflateHolder.value.getValue();
        return flag == 1;
    }
}
