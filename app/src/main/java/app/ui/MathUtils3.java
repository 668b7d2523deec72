/*
 * Computes the greatest common divisor by recursive Euclid steps: gcd(12, 18) gives gcd(18, 12),
 * then gcd(12, 6), then gcd(6, 0) = 6.
 */
package app.ui;

public final class MathUtils3 {
    public static final int ZERO = 0;

    public static int gcd(int a, int b) {
        return b != 0 ? gcd(b, a % b) : a;
    }
}
