/*
 * Builds once, at class load, an https base URL from the configured API host string.
 */
package app.ui;

public final class ApiHostHolder {
    public static final String apiHost = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("https://").append(AppContext.apiConfig.host));
}
