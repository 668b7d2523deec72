/*
 * Config node with a primary key and an optional secondary key, both fixed at construction.
 */
package app.ui;

public final class SpamRequestConfig extends BaseConfig3 {
    public final String key;
    public final String secondaryKey;

    public SpamRequestConfig() {
        // The no-argument form uses the spam-request key and leaves secondaryKey null.
        this("is_spam_message_request_conv", null);
    }

    public SpamRequestConfig(String key, String secondaryKey) {
        this.key = key;
        this.secondaryKey = secondaryKey;
    }
}
