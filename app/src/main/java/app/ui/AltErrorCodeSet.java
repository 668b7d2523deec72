/*
 * Holds a fixed set of seven integer codes, filled once by the static initializer, for callers to
 * test membership against.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class AltErrorCodeSet {

    public static final Set<Integer> ERROR_CODES = new HashSet<>();

    static {
        ERROR_CODES.add(113);
        ERROR_CODES.add(114);
        ERROR_CODES.add(115);
        ERROR_CODES.add(116);
        ERROR_CODES.add(121);
        ERROR_CODES.add(122);
        ERROR_CODES.add(123);
    }
}
