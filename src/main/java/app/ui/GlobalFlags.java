package app.ui;

/**
 * This static field is shared by all callers and starts as false.
 */
public final class GlobalFlags {

    public static boolean flag;
}
