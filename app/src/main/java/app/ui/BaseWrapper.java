/*
 * Abstract generic class that declares no members or behavior of its own.
 */
package app.ui;

public abstract
class BaseWrapper<T> {
}
