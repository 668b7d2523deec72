/*
 * Returns the value of RepostRiskChangeRollbackHolder.rollbackFlagLazy, so the first invoke also
 * triggers that lazy's settings lookup.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepostRiskChangeRollbackBoolGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public RepostRiskChangeRollbackBoolGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return RepostRiskChangeRollbackHolder.rollbackFlagLazy.getValue();
    }
}
