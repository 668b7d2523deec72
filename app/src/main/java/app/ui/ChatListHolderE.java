/*
 * Empty final class holding no fields and defining no methods.
 */
package app.ui;

public final class ChatListHolderE {
}
