/*
 * Memberless subtype of ComponentMarker; implementing it only tags a component with this type.
 */
package app.ui;

public interface EditSceneFeature extends ComponentMarker {
}
