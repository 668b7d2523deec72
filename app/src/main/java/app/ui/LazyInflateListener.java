/*
 * Declares an empty interface that gives implementers no methods.
 */
package app.ui;

public interface LazyInflateListener {}
