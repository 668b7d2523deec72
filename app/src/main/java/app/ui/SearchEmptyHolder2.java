/*
 * Empty final class; it declares no members of its own.
 */
package app.ui;

public final class SearchEmptyHolder2 {}
