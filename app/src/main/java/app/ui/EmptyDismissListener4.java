/*
 * A shared dialog dismiss listener whose onDismiss ignores the dialog it receives and does
 * nothing.
 */
package app.ui;

/**
 * No-op dismiss listener.
 */
public final class EmptyDismissListener4 implements android.content.DialogInterface.OnDismissListener {
    /**
     * A single shared instance is enough because the listener keeps no state.
     */
    public static final EmptyDismissListener4 INSTANCE = new EmptyDismissListener4();

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
    }
}
