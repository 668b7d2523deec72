/*
 * Abstract class with no members, usable only as a common supertype.
 */
package app.ui;

public abstract class ConversationEvent {
}
