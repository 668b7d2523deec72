/*
 * Parameter set that exposes one fixed key name, time_consuming, as a constant field.
 */
package app.ui;

public final class AndroidConsumeSuccessParams implements EventParams26 {
    public final String timeConsumingKey = "time_consuming";

    public AndroidConsumeSuccessParams() {
    }
}
