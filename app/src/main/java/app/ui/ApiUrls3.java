/*
 * Sets apiBaseUrl to the https form of the API address during class initialization, after also
 * building an http form.
 */
package app.ui;

public final class ApiUrls3 {
    public static final String apiBaseUrl;

    static {
        Object obj = ApiUrls3.apiBaseUrl;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("http://").append("api.service.example"));
        apiBaseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append("api.service.example"));
    }
}
