/*
 * Declares a one-method contract for supplying a reference text string.
 */
package app.ui;

public interface ReferenceTextProvider { String getReferenceText(); }
