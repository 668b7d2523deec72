/*
 * Holds the pooled items for one key; release in the pool stops adding once three are stored.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PoolBucket<T> {
    public final List<T> items;
    public final int maxSize;

    public PoolBucket() {
        this.maxSize = 3;
        this.items = new ArrayList<>(3);
    }
}
