/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package app.ui;

public final class ChatEmptyMarkerA {
    public ChatEmptyMarkerA() {
    }
}
