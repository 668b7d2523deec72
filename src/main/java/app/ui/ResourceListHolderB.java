/*
 * Session that holds a list of LifecycleObserver2 items; release does nothing.
 */
package app.ui;

import java.util.List;

public final class ResourceListHolderB implements SparkSession {
    public final List<LifecycleObserver2> items;

    public ResourceListHolderB(List<LifecycleObserver2> items) {
        this.items = items;
    }

    @Override
    public void release() {
    }
}
