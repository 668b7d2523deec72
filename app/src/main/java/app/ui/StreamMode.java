/*
 * Names the stream mixing modes. Each carries a lowercase string that toString returns, so
 * SERVER_MIX prints as server.
 */
package app.ui;

public enum StreamMode {
    NONE("none"),
    SERVER_MIX("server"),
    CLIENT_MIX("client"),
    RTC_CLIENT_MIX("rtc_client");

    public final String value;

    StreamMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
