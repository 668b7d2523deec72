/*
 * Final class with an empty body, so its instances carry nothing.
 */
package app.ui;

public final class InputPlaceholder {}
