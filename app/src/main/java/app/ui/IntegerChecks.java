/*
 * Reports true only for a non-null Integer whose value is not zero.
 */
package app.ui;

public final class IntegerChecks {

    public static final boolean isNonZero(Integer value) {
        return value != null && value != 0;
    }
}
