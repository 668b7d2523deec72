package app.ui;

import java.io.Serializable;

/**
 * Mutable int box. toString prints just the number.
 */
public final class IntHolder implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
