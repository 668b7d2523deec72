/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package app.ui;

public abstract class BaseStateHolder {
}
