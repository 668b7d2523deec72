/*
 * Predicate deciding whether a cached frame, given its index and path, matches.
 */
package app.ui;

public interface FrameCacheFilter {
    boolean matches(int frameIndex, String path);
}
