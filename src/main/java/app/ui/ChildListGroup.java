package app.ui;

import java.util.List;

/**
 * Base class for a group of asset entries with a flag.
 *
 * @param <E> the data type of the entries
 */
public abstract class ChildListGroup<E> {
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean expanded;

    public abstract List<AssetEntry<E>> getItems();
}
