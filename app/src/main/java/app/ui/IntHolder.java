package app.ui;

import java.io.Serializable;

/**
 * Mutable int box. toString prints just the number.
 */
public final class IntHolder implements Serializable {
    public int element;
    public final int value;

    /**
     * The no-arg form holds zero.
     */
    public IntHolder() {
        this(0);
    }

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
