package app.ui;

/**
 * Records nothing; contains always answers false, so every item seems unviewed.
 */
public final class NoOpViewedItemStore implements SearchStringStore {
    @Override
    public final void add(String str) {
    }

    @Override
    public final void markViewed(String str) {
    }

    @Override
    public final boolean contains(String str) {
        return false;
    }
}
