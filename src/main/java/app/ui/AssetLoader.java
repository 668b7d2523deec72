package app.ui;

/**
 * Extends {@link AssetRepository} with an operation on a single asset entry.
 */
public interface AssetLoader<E, T> extends AssetRepository<T> {

    /**
     * Takes a raw AssetEntry, so the entry's data type isn't checked.
     */
    Object loadItem(AssetEntry entry);
}
