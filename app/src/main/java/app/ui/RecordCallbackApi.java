/*
 * Empty interface extending ComponentMarker, with no members of its own.
 */
package app.ui;

public interface RecordCallbackApi extends ComponentMarker {
}
