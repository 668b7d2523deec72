/*
 * Empty ComponentMarker subtype; SceneImpl implements it and returns itself as one.
 */
package app.ui;

public interface SceneApiComponent extends ComponentMarker {
}
