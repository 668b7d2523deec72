/*
 * Holds one HTTPS base address, assembled from two string pieces once when the class initializes.
 */
package app.ui;

public final class ApiHost2 {
    public static final String baseUrl;

    static {
        Object current = ApiHost2.baseUrl;
        baseUrl = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("https://").append("api.service.example"));
    }
}
