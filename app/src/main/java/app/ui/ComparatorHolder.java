package app.ui;

import java.util.Comparator;

public final class ComparatorHolder {
    public static final Comparator<byte[]> COMPARATOR;

    // Uses an optional nested comparator when it exists, otherwise the pure Java one
    static {
        String className = ComparatorHolder.class.getName() + "$UnsafeComparator";
        Comparator comparator;
        try {
            // Any failure falls back to the pure Java comparator. This covers a missing class, a
            // class that is not an enum (null constants), or an empty enum.
            Class<?> enumClass = Class.forName(className);
            comparator = (Comparator) enumClass.getEnumConstants()[0];
        } catch (Throwable e) {
            comparator = PureJavaComparator.INSTANCE;
        }
        COMPARATOR = comparator;
    }
}
