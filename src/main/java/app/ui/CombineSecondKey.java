/*
 * Update function for ClickIdHolder: takes the secondary id from a ScopeKeyA signal, keeps the
 * current primary id and returns a new holder.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class CombineSecondKey extends Lambda implements Function2 {

    public CombineSecondKey() {
        super(2);
    }

    @Override
    public final Object invoke(Object value, Object signal) {
        ClickIdHolder current = (ClickIdHolder) value;
        String secondaryId = ((ScopeKeyA) signal).value;
        String primaryId = current.primaryId;
        return new ClickIdHolder(primaryId, secondaryId);
    }
}
