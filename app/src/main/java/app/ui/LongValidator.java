/*
 * Reports whether a boxed Long holds a value other than zero; null counts as zero and gives false.
 */
package app.ui;

public final class LongValidator {
    public static final boolean isNonZero(Long l) {
        return (l == null || l.longValue() == 0) ? false : true;
    }
}
