/*
 * Session that holds a list of SparkActivityCallback2 items; release does nothing.
 */
package app.ui;

import java.util.List;

public final class ResourceListHolderA implements SparkSession {
    public final List<SparkActivityCallback2> items;

    public ResourceListHolderA(List<SparkActivityCallback2> items) {
        this.items = items;
    }

    @Override
    public void release() {
    }
}
