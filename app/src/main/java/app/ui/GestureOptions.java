/*
 * Declares an empty final class; only the default constructor exists.
 */
package app.ui;

public final class GestureOptions {

}
