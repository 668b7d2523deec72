/*
 * Mutable double box that several holders share and update; toString prints the value.
 */
package app.ui;

import java.io.Serializable;

public final class DoubleRef implements Serializable {
    public double element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
