/*
 * Singleton pay start event linked to its NTP time key; every instance equals every other one and
 * prints as Start.
 */
package app.ui;

public final class PayStartEvent extends RequestConfig3<PayStartParams2> {
    public static final PayStartEvent INSTANCE = new PayStartEvent();

    public PayStartEvent() {
        super("livesdk_iap_pay_start", new PayStartParams2());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type alone decides equality, which matches the fixed hash code.
        return obj instanceof PayStartEvent;
    }

    @Override
    public int hashCode() {
        return -1831032801;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
