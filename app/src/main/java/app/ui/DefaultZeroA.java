package app.ui;

/**
 * Holds the compile-time constant 0, which javac copies into every class that reads it.
 */
public final class DefaultZeroA {
    public final static int value = 0;
}
