/*
 * Base guarantee source whose defaults yield no item and report no data; subclasses override both
 * methods.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractGuaranteeSource {
    /**
     * Ids of rooms already consumed, shared by every source so each one can skip rooms that were
     * already shown.
     */
    public static final Set<Long> shownRoomIds = new LinkedHashSet<>();

    public GuaranteeItem nextItem() {
        return null;
    }

    public boolean hasData() {
        return false;
    }
}
