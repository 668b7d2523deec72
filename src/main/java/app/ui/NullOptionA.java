/*
 * A single shared element item that carries no data or behavior.
 */
package app.ui;

public final class NullOptionA implements ElementItem3 {

    public static final NullOptionA INSTANCE = new NullOptionA();

    public NullOptionA() {
    }
}
