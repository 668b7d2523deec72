/*
 * Empty final class holding no state and defining no methods.
 */
package app.ui;

public final class LegacyPlaceholderD {}
