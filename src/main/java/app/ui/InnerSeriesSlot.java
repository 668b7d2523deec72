/*
 * Ad slot for the inner_series key, with behaviour from AdSlotBase.
 */
package app.ui;

public final class InnerSeriesSlot extends AdSlotBase {
    public InnerSeriesSlot() {
        super("inner_series");
    }
}
