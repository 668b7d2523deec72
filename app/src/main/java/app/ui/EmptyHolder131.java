/*
 * Empty final class in the UI package, with no members.
 */
package app.ui;

public final class EmptyHolder131 {}
