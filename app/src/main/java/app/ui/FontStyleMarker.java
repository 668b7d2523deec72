/*
 * Empty marker interface: it declares no methods, so implementers gain only the type.
 */
package app.ui;

public interface FontStyleMarker {
}
