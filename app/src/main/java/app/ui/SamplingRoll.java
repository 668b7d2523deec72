/*
 * One random number in [0, 1), drawn when the class loads and then fixed for the rest of the
 * process.
 */
package app.ui;

public final class SamplingRoll {
    public static final double value;

    static {
        double random = Math.random();
        value = random;
    }
}
