/*
 * Holds a single mutable static Class reference, shared process-wide and null until something
 * assigns it.
 */
package app.ui;

public final class CachedClassHolder {
    public static Class<?> cachedClass;
}
