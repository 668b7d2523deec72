/*
 * Holds the result of a conflict check: a matched flag, a numeric type and an optional code. The
 * base message is null, and subclasses override it.
 */
package app.ui;

public class ConflictResult {
    public final Integer code;
    public final boolean matched;
    public final int type;

    public String getMessage() {
        return null;
    }

    public ConflictResult(boolean matched, int type, Integer code) {
        this.matched = matched;
        this.type = type;
        this.code = code;
    }
}
