/*
 * Mutable, serializable holder for a millisecond duration; it starts at 0 and toString prints the
 * number.
 */
package app.ui;

import java.io.Serializable;

public final class ElapsedTime implements Serializable {
    public long element = 0;

    public ElapsedTime() {
    }

    @Override
    public final String toString() {
        Long value = element;
        return String.valueOf(value);
    }
}
