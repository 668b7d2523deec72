/*
 * Holds one shared instance with no state or behavior of its own.
 */
package app.ui;

public final class IntroHolder {
    public static final IntroHolder INSTANCE = new IntroHolder();
}
