/*
 * Generic class with no fields or methods, so it holds nothing.
 */
package app.ui;

public final class MapHolder<K, V> {
}
