/*
 * Empty interface; GroupMarkerImplA, B and C implement it, each exposing a shared INSTANCE.
 */
package app.ui;

public interface GroupMarker {
}
