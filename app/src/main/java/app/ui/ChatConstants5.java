/*
 * Empty final class in the UI package, with no members or behavior.
 */
package app.ui;

public final class ChatConstants5 {}
