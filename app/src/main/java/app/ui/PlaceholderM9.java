/*
 * Empty final class with no members, so there is nothing to configure.
 */
package app.ui;

public final class PlaceholderM9 {}
