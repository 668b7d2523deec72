package app.ui;

/**
 * Holds one process-wide FlagPair in a static field that any code may reassign.
 */
public final class ShareFlagHolder {
    public static FlagPair flags;
}
