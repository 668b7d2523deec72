/*
 * Empty final class; nothing is declared inside its body.
 */
package app.ui;

public final class ChatListHolderD {
}
