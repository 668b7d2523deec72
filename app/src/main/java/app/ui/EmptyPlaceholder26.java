/*
 * Empty final class; it carries no state and defines no methods.
 */
package app.ui;

public final class EmptyPlaceholder26 {}
