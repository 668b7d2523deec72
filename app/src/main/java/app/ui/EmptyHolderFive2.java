/*
 * Stateless final class with only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderFive2 {
    public EmptyHolderFive2() {
    }
}
