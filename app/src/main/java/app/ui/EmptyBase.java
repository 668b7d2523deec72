/*
 * Abstract type with no fields or methods, usable only by subclassing.
 */
package app.ui;

public abstract class EmptyBase {}
