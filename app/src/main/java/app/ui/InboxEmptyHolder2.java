/*
 * Declares an empty final class that holds no state or methods.
 */
package app.ui;

public final class InboxEmptyHolder2 {}
