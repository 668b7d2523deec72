package app.ui;

/**
 * An abstract class with no fields or methods, usable only as a supertype.
 */
public abstract class ScreenState {

}
