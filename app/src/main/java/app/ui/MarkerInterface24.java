/*
 * Interface with no methods; implementing it adds no behavior to a class.
 */
package app.ui;

public interface MarkerInterface24 {}
