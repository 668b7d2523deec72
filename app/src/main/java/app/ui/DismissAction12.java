/*
 * Singleton recharge action with no fields, shared through its INSTANCE constant.
 */
package app.ui;

public final class DismissAction12 extends RechargeAction2 {
    public static final DismissAction12 INSTANCE = new DismissAction12();
}
