/*
 * Marker type shared by the empty, loading and loaded cache entry states.
 */
package app.ui;

public interface CacheState {
}
