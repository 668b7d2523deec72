/*
 * A single shared element item that carries no data or behavior.
 */
package app.ui;

public final class NullOptionC implements ElementItem3 {

    public static final NullOptionC INSTANCE = new NullOptionC();

    public NullOptionC() {
    }
}
