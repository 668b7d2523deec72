/*
 * Empty final class with no fields, methods or behavior at all.
 */
package app.ui;

public final class PlaceholderB48 {}
