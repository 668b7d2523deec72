package app.ui;

/**
 * Shared "no payload" value emitted by click observables.
 */
public final class NoValueSentinel2 {
    /**
     * Compared by identity, since every other new Object differs from it.
     */
    public static final Object NO_VALUE = new Object();
}
