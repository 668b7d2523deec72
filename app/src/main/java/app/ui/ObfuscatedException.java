/*
 * Checked exception that carries only a message, with a static Companion instance and a static
 * constant field set in a static initializer.
 */
package app.ui;

public final class ObfuscatedException extends Exception {

    public static final ObfuscatedExceptionCompanion Companion = new ObfuscatedExceptionCompanion();

    public static final int $stable;

    static {
        $stable = 8;
    }

    public ObfuscatedException(String message) {
        super(message);
    }
}
