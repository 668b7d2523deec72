/*
 * Consumer singleton that resets RechargeTaskManager's recharge state whenever the received
 * value's enabled flag is true.
 */
package app.ui;

/**
 * Resets the recharge state when the received value's flag is set.
 */
public final class GiftDiagnosisTrigger<T> implements Consumer {
    public static final GiftDiagnosisTrigger INSTANCE = new GiftDiagnosisTrigger<>();

    public GiftDiagnosisTrigger() {
    }

    @Override
    public final void accept(Object appForeground) {
        TraceLogger.begin("RechargeTaskManager@c4b3.<init>$1");
        // A value that is not a LoadOptions2 throws ClassCastException here.
        if (((LoadOptions2) appForeground).enabled) {
            RechargeTaskManager.INSTANCE.resetRechargeState();
        }
        TraceLogger.end("RechargeTaskManager@c4b3.<init>$1");
    }
}
