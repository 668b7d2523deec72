/*
 * Null-safe test that a boxed Integer equals 1; null yields false.
 */
package app.ui;

public final class IntegerCheckKt {
    public static final boolean isOne(Integer value) {
        return value != null && value == 1;
    }
}
