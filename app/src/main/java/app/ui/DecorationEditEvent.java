/*
 * Abstract base with no members for events handled during decoration editing.
 */
package app.ui;

public abstract class DecorationEditEvent {
}
