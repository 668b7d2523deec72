/*
 * Ad slot for the home_series key, with behaviour from AdSlotBase.
 */
package app.ui;

public final class HomeSeriesSlot extends AdSlotBase {
    public HomeSeriesSlot() {
        super("home_series");
    }
}
