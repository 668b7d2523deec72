package app.ui;

public final class RateLimiter2 {
    /**
     * -1 marks that no call has been accepted yet.
     */
    public static long lastAcquireTimeMillis = -1;

    // Rejects calls made within 400 ms of the last accepted one while the gate is on.
    public static boolean tryAcquire() {
        // When the gate is off every call passes and the timestamp is left unchanged.
        if (!(Boolean) GateRaven.gateValue.getValue()) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long scale = lastAcquireTimeMillis;
        // The window is inclusive and runs from the last accepted call. If a call is accepted at
        // 1000, a call at 1400 is rejected and one at 1401 passes.
        if (scale != -1 && currentTimeMillis - scale <= 400) {
            return false;
        }
        lastAcquireTimeMillis = currentTimeMillis;
        return true;
    }
}
