/*
 * Empty final class that declares nothing, so it holds no state.
 */
package app.ui;

public final class SortPlaceholder {}
