package app.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Comparison helpers for sorting: values that may be null (null first), plain numbers, and
 * comparators built from selectors.
 */
public final class CompareUtils {
    private CompareUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        return compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compareBoxed(T a, T b) {
        return compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return compareValues(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareInt(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareLong(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /** Compares a and b by each selector's value in turn. */
    @SafeVarargs
    public static <T> Comparator<T> compareBy(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    @SafeVarargs
    public static <T> Comparator<T> comparing(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static <T> int compareByKeys(T a, T b, Function1<? super T, ? extends Comparable<?>>[] selectors) {
        return ComparisonsKt.compareValuesBy(a, b, selectors);
    }
}
