/*
 * Holds error-code sets in interface static fields; RetryErrorCodes fills retryCodes lazily when
 * it first looks a code up.
 */
package app.ui;

import java.util.HashSet;

public interface ErrorCodeRegistry {
    static HashSet<Integer> retryCodes = new HashSet<>();
    static HashSet<Integer> otherCodes = new HashSet<>();
    static boolean initialized = initialize();

    static boolean initialize() {
        HashSet<Integer> hashSet = new HashSet<>();
        return true;
    }
}
