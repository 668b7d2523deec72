package app.ui;

/**
 * A null value cannot be told apart from one already taken.
 */
public final class BooleanHolderAlt<T> {
    public boolean taken;
    public final T value;

    public BooleanHolderAlt(T t) {
        this.value = t;
    }

    // Hands out the value only once; later calls get null.
    public final T take() {
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.value;
    }
}
