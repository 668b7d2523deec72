/*
 * Builds a VideoQualityResult for a gear level within a selection context.
 */
package app.ui;

public interface GearFactory {
    VideoQualityResult createGear(int level, SelectionContext selectionContext);
}
