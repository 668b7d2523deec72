/*
 * Declares the Long event parameter named "cost_time", shared through INSTANCE.
 */
package app.ui;

public final class CostTimeParam extends EventParam6<Long> {
    public static final CostTimeParam INSTANCE = new CostTimeParam();

    public CostTimeParam() {
        super("cost_time");
    }
}
