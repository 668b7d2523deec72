/*
 * Empty final class in the app.ui package, with no members or behaviour.
 */
package app.ui;

public final class PlaceholderHolder87 {}
