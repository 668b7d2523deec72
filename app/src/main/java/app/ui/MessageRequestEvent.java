/*
 * Empty abstract base type for the singleton MessageRequestEventOne, Two and Three classes.
 */
package app.ui;

public abstract class MessageRequestEvent {
}
