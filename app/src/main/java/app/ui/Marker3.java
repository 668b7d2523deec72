/*
 * Declares a subtype of DiffItem2 that adds no members of its own.
 */
package app.ui;

public interface Marker3 extends DiffItem2 {}
