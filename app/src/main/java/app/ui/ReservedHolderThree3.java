/*
 * A single shared instance and nothing else; no behavior is defined.
 */
package app.ui;

public final class ReservedHolderThree3 {
    public static final ReservedHolderThree3 INSTANCE = new ReservedHolderThree3();
}
