package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** The Kotlin runtime's sizing helpers for new collections (CollectionsKt.collectionSizeOrDefault, MapsKt.mapCapacity). */
public final class CollectionSizes {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int orDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
