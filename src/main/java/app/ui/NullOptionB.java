/*
 * A single shared element item that carries no data or behavior.
 */
package app.ui;

public final class NullOptionB implements ElementItem3 {

    public static final NullOptionB INSTANCE = new NullOptionB();

    public NullOptionB() {
    }
}
