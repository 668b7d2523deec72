/*
 * Exposes a shared singleton category constructed with the tag "pip".
 */
package app.ui;

/**
 * Category named "pip".
 */
public final class PipCategory extends LogTag8 {
    public static final PipCategory INSTANCE = new PipCategory();

    public PipCategory() {
        super("pip");
    }
}
