/*
 * Empty marker interface that declares no methods, so any class can implement it freely.
 */
package app.ui;

public interface MediaItemMarker {
}
