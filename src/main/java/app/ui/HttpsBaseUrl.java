package app.ui;

public final class HttpsBaseUrl {
    public static final String BASE_URL;

    static {
        // Built once at class load, so later changes to the host are never seen.
        BASE_URL = StringBuilderPool.release(StringBuilderPool.obtain().append("https://").append(AppContextHolder20.appInfo.host));
    }
}
