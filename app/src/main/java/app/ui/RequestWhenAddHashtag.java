/*
 * Reads request_when_add_hashtag once at class initialization; the flag starts true and is cleared
 * only when the lookup returns false, so enabled mirrors the setting.
 */
package app.ui;

public final class RequestWhenAddHashtag {

    public static final RequestWhenAddHashtag INSTANCE = new RequestWhenAddHashtag();

    public static final boolean enabled;

    static {
        boolean z = true;
        if (!SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "request_when_add_hashtag", true, false)) {
            z = false;
        }
        enabled = z;
    }
}
