/*
 * Memberless singleton subclass of PreloadState7 for the idle state.
 */
package app.ui;

public final class IdleState18 extends PreloadState7 {
    public static final IdleState18 INSTANCE = new IdleState18();
}
