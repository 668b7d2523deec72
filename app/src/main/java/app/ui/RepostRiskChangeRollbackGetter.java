/*
 * Supplies the boolean at "repost_risk_change_rollback" from the primary provider; it backs
 * rollbackFlagLazy, which the bool getter in turn reads.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepostRiskChangeRollbackGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public RepostRiskChangeRollbackGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "repost_risk_change_rollback",
                true,
                false
        );
    }
}
