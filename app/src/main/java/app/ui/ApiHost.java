/*
 * Holds the shared base URL, built once by joining two string pieces.
 */
package app.ui;

public interface ApiHost {
    String apiBaseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append("api.example"));
}
