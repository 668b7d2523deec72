package app.ui;

public final class OpenFailInfo {

    public final String reason;

    public final String detail;

    /** Bit 2 of {@code mask} marks the detail as defaulted, which is then null. */
    public OpenFailInfo(String detail, int mask) {
        String detailValue = (mask & 2) != 0 ? null : detail;
        // reason is always null; the no-arg form passes mask 3, so detail is null too.
        this.reason = null;
        this.detail = detailValue;
    }

    public OpenFailInfo() {
        this(null, 3);
    }
}
