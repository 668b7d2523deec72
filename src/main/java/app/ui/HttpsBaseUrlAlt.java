package app.ui;

public final class HttpsBaseUrlAlt {
    public static final String BASE_URL;

    static {
        // Same value as HttpsBaseUrl, fixed once at class load from the host at that time.
        BASE_URL = StringBuilderPool.release(StringBuilderPool.obtain().append("https://").append(AppContextHolder20.appInfo.host));
    }
}
