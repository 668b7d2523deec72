package app.ui;

/**
 * Stateless. One shared instance is exposed as ParamValuesProvider.sanitizer.
 */
public final class ParamValues implements ParamValuesProvider {

    private static final String DEFAULT_SANITIZE_VALUE = "";

    // Empty values and the literal "null" become an empty string
    public static final String sanitize(String param) {
        // A null reference also falls through to the empty default.
        if (param != null && !param.isEmpty() && !"null".equals(param)) {
            return param;
        }
        return DEFAULT_SANITIZE_VALUE;
    }
}
