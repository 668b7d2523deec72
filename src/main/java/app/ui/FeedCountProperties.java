/*
 * Holds reflection descriptors for two mutable int properties, fypCount at index 0 and othersCount
 * at index 1.
 */
package app.ui;

public final class FeedCountProperties {
    public static final ReflectedProperty<Object>[] PROPERTIES = new ReflectedProperty[]{new MutablePropertyRef(FeedCountProperties.class, "fypCount", "getFypCount()I", 0), new MutablePropertyRef(FeedCountProperties.class, "othersCount", "getOthersCount()I", 0)};
}
