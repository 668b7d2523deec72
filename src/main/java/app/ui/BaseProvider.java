/*
 * Abstract generic base class that implements Provider6 and adds no members of its own.
 */
package app.ui;

public abstract class BaseProvider<T> implements Provider6<T> {
}
