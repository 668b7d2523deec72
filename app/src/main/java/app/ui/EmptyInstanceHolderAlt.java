/*
 * Memberless singleton: its only instance lives in INSTANCE, built at class initialization.
 */
package app.ui;

public final class EmptyInstanceHolderAlt {
    public static final EmptyInstanceHolderAlt INSTANCE = new EmptyInstanceHolderAlt();
}
