/*
 * Empty marker interface shared by the chat marker classes; it declares no methods.
 */
package app.ui;

public interface ChatMarker {
}
