/*
 * Declares the Long event parameter named "stay_time", shared through INSTANCE.
 */
package app.ui;

public final class StayTimeParam extends EventParam6<Long> {
    public static final StayTimeParam INSTANCE = new StayTimeParam();

    public StayTimeParam() {
        super("stay_time");
    }
}
