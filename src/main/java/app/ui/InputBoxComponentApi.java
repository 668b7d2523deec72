/*
 * Marker contract for the input box component; it adds nothing to ChatBase.
 */
package app.ui;

public interface InputBoxComponentApi extends ChatBase {
}
