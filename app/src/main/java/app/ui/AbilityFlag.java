/*
 * Reports the communication_exp boolean that CommunicationExpSupplier reads, held in a Lazy until
 * isEnabled unboxes it.
 */
package app.ui;

import kotlin.Lazy;

public final class AbilityFlag {

    public static final Lazy valueLazy = LazyFactory.lazy(new CommunicationExpSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
