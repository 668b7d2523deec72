/*
 * Marker type that extends DiffItem and declares nothing of its own.
 */
package app.ui;

public interface FeatureExtension extends DiffItem {

}
