/*
 * A mutable float holder for a running score; toString prints just the number.
 */
package app.ui;

import java.io.Serializable;

public final class MovementScore implements Serializable {
    public float element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
