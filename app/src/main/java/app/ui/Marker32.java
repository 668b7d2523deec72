/*
 * Declares a method-free interface; implementing classes gain only its type.
 */
package app.ui;

public interface Marker32 {}
