/*
 * Exposes one static instance; the class has no state or methods.
 */
package app.ui;

public final class ReservedHolderTwo3 {
    public static final ReservedHolderTwo3 INSTANCE = new ReservedHolderTwo3();
}
