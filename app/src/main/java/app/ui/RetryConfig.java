/*
 * Static retry settings: a list of three delays (10, 25 and 40) and two flags, both set true.
 */
package app.ui;

import java.util.List;

public final class RetryConfig {
    public static final List<Integer> retryDelaysSeconds = ListUtils.listOf(new Integer[]{10, 25, 40});
    public static final boolean primaryEnabled;
    public static final boolean secondaryEnabled;

    static {
        primaryEnabled = true;
        secondaryEnabled = true;
    }
}
