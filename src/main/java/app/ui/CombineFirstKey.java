/*
 * Update function for ClickIdHolder: takes the primary id from a ScopeKeyB signal, keeps the
 * current secondary id and returns a new holder.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class CombineFirstKey extends Lambda implements Function2 {

    public CombineFirstKey() {
        super(2);
    }

    @Override
    public final Object invoke(Object value, Object signal) {
        ClickIdHolder current = (ClickIdHolder) value;
        String primaryId = ((ScopeKeyB) signal).value;
        String secondaryId = current.secondaryId;
        return new ClickIdHolder(primaryId, secondaryId);
    }
}
