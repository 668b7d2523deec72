/*
 * Declares an empty marker type extending ComponentMarker, adding no members.
 */
package app.ui;

public interface BeautyApiComponent extends ComponentMarker {
}
