package app.ui;

/**
 * The app API's address under the names that its callers read (base, host, request url): each is
 * the build's ApiHost2.baseUrl, which the callers follow with a path or hand to Retrofit.
 */
public final class ApiConfig2 {
    public static final String BASE_URL = ApiHost2.baseUrl;
    public static final String baseUrl = BASE_URL;
    public static final String API_BASE_URL = BASE_URL;
    public static final String apiBaseUrl = BASE_URL;
    public static final String requestUrl = BASE_URL;
    public static final String hostUrl = BASE_URL;
    public static final String baseHost = BASE_URL;
}
