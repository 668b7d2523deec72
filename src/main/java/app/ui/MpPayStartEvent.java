/*
 * Singleton MpPay start event tied to its NTP time key; all its instances compare equal, share one
 * fixed hash and print as Start.
 */
package app.ui;

public final class MpPayStartEvent extends RequestConfig3<MpPayStartParams> {
    public static final MpPayStartEvent INSTANCE = new MpPayStartEvent();

    public MpPayStartEvent() {
        super("livesdk_mp_pay_start", new MpPayStartParams());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any MpPayStartEvent equals any other, so the constant hash below keeps equals and
        // hashCode consistent.
        return obj instanceof MpPayStartEvent;
    }

    @Override
    public int hashCode() {
        return 17414684;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
