package app.ui;

import java.util.Collection;

/** Sizes for new collections built from another: its size when known, else the default. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int collectionSizeOrDefault(Iterable<?> source, int defaultSize) {
        return source instanceof Collection ? ((Collection<?>) source).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }

    public static int capacityFor(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }

    public static int capacityOf(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }

    public static int mapCapacity(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }

    public static int sizeHint(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }

    public static int listCapacity(Iterable<?> source, int defaultSize) {
        return collectionSizeOrDefault(source, defaultSize);
    }
}
