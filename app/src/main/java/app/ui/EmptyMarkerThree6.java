/*
 * Declares an empty final class with only the default constructor.
 */
package app.ui;

public final class EmptyMarkerThree6 {}
