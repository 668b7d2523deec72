/*
 * Singleton that also holds the https API base address, built once at class load.
 */
package app.ui;

public final class ApiBaseUrlHolder {
    public static final ApiBaseUrlHolder INSTANCE = new ApiBaseUrlHolder();
    public static final String baseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append("api.service.example"));
}
