/*
 * Mutable box holding one int index, which starts at zero.
 */
package app.ui;

public final class IndexHolder3 {
    public int index;

    public IndexHolder3() {
    }
}
