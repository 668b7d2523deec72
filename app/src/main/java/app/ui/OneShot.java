/*
 * Holds a value that can be taken once: consume returns it the first time and null on every later
 * call.
 */
package app.ui;

public class OneShot<T> {
    public final T value;
    public boolean consumed;

    public OneShot(T value) {
        this.value = value;
    }

    public final T consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
