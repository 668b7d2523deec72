/*
 * Holds one shared instance in INSTANCE, which ContractCallback exposes as its COMPANION constant.
 */
package app.ui;

public final class Companion2 {
    public static final Companion2 INSTANCE = new Companion2();
}
