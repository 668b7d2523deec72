/*
 * Mutable result that holds a value, an optional message and a code that starts at 0.
 */
package app.ui;

public final class TaskResult5<T> {
    public T value;
    public String message = null;
    public Integer code = 0;
}
