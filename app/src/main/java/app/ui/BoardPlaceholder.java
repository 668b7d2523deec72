/*
 * Empty final class with no members or behaviour; it cannot be subclassed.
 */
package app.ui;

public final class BoardPlaceholder {}
