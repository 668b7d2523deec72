/*
 * Read-only map type that adds no members to ReadOnlyMap.
 */
package app.ui;

public interface FrozenMap<K, V> extends ReadOnlyMap<K,V>{
}
