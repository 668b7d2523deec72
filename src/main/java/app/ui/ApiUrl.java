package app.ui;

/**
 * The host is read once, at class initialization, so later changes to apiConfig.host are not seen.
 */
public final class ApiUrl {
    public static final String baseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("https://").append(AppContextHolder20.apiConfig.host));
}
