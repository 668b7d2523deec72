/*
 * Component that supplies one chat message through getMessage.
 */
package app.ui;

public interface MessageProvider extends ComponentMarker {
    ChatMessage4 getMessage();
}
