/*
 * Holder of a list of Longs seeded with EmptyListObject.INSTANCE, not null.
 */
package app.ui;

import java.util.List;

public final class LongListState extends WritableValueHolder<List<? extends Long>> {
    public LongListState() {
        super(EmptyListObject.INSTANCE);
    }
}
