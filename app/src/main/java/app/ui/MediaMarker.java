/*
 * Empty marker interface that declares no methods and adds no behavior.
 */
package app.ui;

public interface MediaMarker {
}
