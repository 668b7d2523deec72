/*
 * Empty interface with no methods; it declares only a type name.
 */
package app.ui;

public interface PlayerObserver {}
