/*
 * Holds one base URL constant, built by joining a scheme and a host.
 */
package app.ui;

public interface MusicApiConstants {

    String BASE_URL = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append("api.service.example"));
}
