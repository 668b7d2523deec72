/*
 * Memberless singleton subclass of PreloadState7, reached through INSTANCE.
 */
package app.ui;

public final class DoneState2 extends PreloadState7 {
    public static final DoneState2 INSTANCE = new DoneState2();
}
