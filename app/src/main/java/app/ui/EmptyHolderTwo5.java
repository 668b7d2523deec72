/*
 * Stateless final class with only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderTwo5 {
    public EmptyHolderTwo5() {
    }
}
