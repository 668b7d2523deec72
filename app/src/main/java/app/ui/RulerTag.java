/*
 * Declares an empty interface, a type carrying no methods to implement.
 */
package app.ui;

public interface RulerTag {}
