/*
 * An empty final class that holds no state and defines no behavior.
 */
package app.ui;

public final class PlaceholderTwo36 {}
