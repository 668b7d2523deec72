/*
 * Dimension listing outreach types; it starts with an empty type list.
 */
package app.ui;

import java.util.ArrayList;

public final class OutreachTypeDimension extends DimensionBase {
    public final ArrayList<OutreachType> types;

    /**
     * size is accepted but not stored.
     */
    public OutreachTypeDimension(int size) {
        types = new ArrayList<>();
    }
}
