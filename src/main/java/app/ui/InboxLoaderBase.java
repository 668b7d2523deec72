/*
 * Pairs a primary and a secondary paged loader; setPriority writes only the secondary loader's
 * priority field.
 */
package app.ui;

import loader.PagedLoader;

public abstract class InboxLoaderBase<LOADER extends PagedLoader<T, R>, T, R> {

    public abstract LOADER getPrimaryLoader();

    public abstract LOADER getSecondaryLoader();

    public final void setPriority(int priority) {
        getSecondaryLoader().priority = priority;
    }
}
