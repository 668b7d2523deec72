package app.ui;

import java.io.Serializable;

/**
 * Mutable int box (element). toString prints just the number. Some callers read it through the
 * fixed value instead, given at construction; the no-arg form holds zero.
 */
public final class IntHolder implements Serializable {
    public int element;

    public final int value;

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
