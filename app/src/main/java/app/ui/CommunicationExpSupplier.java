/*
 * Returns the communication_exp boolean from the primary provider's getLeveledBooleanSafely,
 * called with the extra arguments 2, true and false. AbilityFlag keeps the result in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommunicationExpSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getLeveledBooleanSafely(31744, 2, "communication_exp", true, false);
    }

    public CommunicationExpSupplier() {
        super(0);
    }
}
