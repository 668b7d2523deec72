/*
 * Marker interface that declares no members and adds no behaviour to implementers.
 */
package app.ui;

public interface ParamMarker {
}
