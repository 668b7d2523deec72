/*
 * Stateless final class with only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderThree3 {
    public EmptyHolderThree3() {
    }
}
