/*
 * Marker interface with no members; DmLoadingScene implements it and returns itself as its API
 * component.
 */
package app.ui;

public interface DmApiHost extends ComponentMarker {
}
