/*
 * A single shared element item that carries no data or behavior.
 */
package app.ui;

public final class NullOptionD implements ElementItem3 {

    public static final NullOptionD INSTANCE = new NullOptionD();

    public NullOptionD() {
    }
}
