/*
 * Process-wide static slots hold an edit-layout host, a font download listener, two flags, publish
 * parameters and an effect API. Any code can read or write them, with no synchronization. Each
 * getter returns its field as it is, so null means nothing has been stored.
 */
package app.ui;

public final class GlobalHolder {
    public static EditLayoutHost editLayoutHost;
    public static FontDownloadListener fontDownloadListener;
    public static boolean isEnabled;
    public static boolean isLoaded;
    public static PublishParams2 publishParams;
    public static EffectApi2 effectApi;

    public static final EffectApi2 getCachedEffectApi() {
        EffectApi2 effectApi2 = effectApi;
        if (effectApi2 != null) {
            return effectApi2;
        }
        return null;
    }

    public static final PublishParams2 getCachedPublishParams() {
        PublishParams2 publishParams2 = publishParams;
        if (publishParams2 != null) {
            return publishParams2;
        }
        return null;
    }
}
