/*
 * An empty interface carrying no methods; implementing it adds only a type.
 */
package app.ui;

public interface Marker22 {}
