package app.ui;

/**
 * Utility class for building Lynx view URLs.
 */
public final class LynxUrlBuilder {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Builds a lynxview:// URL from the given parts, or returns the fallback.
     *
     * @param domain The host part of the URL
     * @param scheme The path part appended after the host
     * @param identifier The fallback returned when the parts are not valid
     * @return The lynxview URL, the fallback, or an empty string when the fallback is null
     */
    public static String buildLynxViewUrl(
        String domain,
        String scheme,
        String identifier
    ) {
        if (domain != null && StringUtils13.isValid(domain) && scheme != null && StringUtils13.isValid(scheme)) {
            return "lynxview://" + domain + '/' + scheme;
        }
        // Never returns null.
        return identifier == null ? "" : identifier;
    }
}
