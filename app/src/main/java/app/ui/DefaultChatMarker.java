/*
 * Final chat marker implementation with no fields or behavior of its own.
 */
package app.ui;

public final class DefaultChatMarker implements ChatMarker {
}
