/*
 * An empty final class that declares no fields, methods or behavior.
 */
package app.ui;

public final class PlaceholderHolder97 {}
