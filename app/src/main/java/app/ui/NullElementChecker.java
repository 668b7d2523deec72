/*
 * Throws NullPointerException naming the first null index among the first count elements of an
 * array.
 */
package app.ui;

public final class NullElementChecker {
    public static void checkNoNulls(int count, Object[] values) {
        for (int index = 0; index < count; index++) {
            if (values[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }
}
