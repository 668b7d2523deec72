/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.ui;

public final class PopupHolderSix {}
