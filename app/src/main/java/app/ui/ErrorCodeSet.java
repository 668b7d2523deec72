/*
 * Holds six integer codes in a static set, the same codes as AltErrorCodeSet except that 113 is
 * absent.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class ErrorCodeSet {

    public static final Set<Integer> ERROR_CODES = new HashSet<>();

    static {
        ERROR_CODES.add(114);
        ERROR_CODES.add(115);
        ERROR_CODES.add(116);
        ERROR_CODES.add(121);
        ERROR_CODES.add(122);
        ERROR_CODES.add(123);
    }
}
