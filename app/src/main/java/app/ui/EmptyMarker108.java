/*
 * Sentinel object whose only behaviour is printing as "Empty"; ComposerDefaults keeps one shared
 * instance.
 */
package app.ui;

public final class EmptyMarker108 {
    @Override
    public final String toString() {
        return "Empty";
    }
}
