/*
 * Declares an empty final class ChatAgentStyles with no members.
 */
package app.ui;

public final class ChatAgentStyles {
}
