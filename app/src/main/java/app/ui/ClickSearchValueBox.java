/*
 * Optional holder: the one-argument constructor sets present even for a null value, while the
 * empty constructor leaves it false.
 */
package app.ui;

public final class ClickSearchValueBox<T> {
    public T value;
    public boolean present;

    public ClickSearchValueBox() {
    }

    public ClickSearchValueBox(T value) {
        this.present = true;
        this.value = value;
    }
}
