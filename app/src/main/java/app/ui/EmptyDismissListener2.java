/*
 * A dismiss listener whose onDismiss does nothing; the shared INSTANCE serves every caller.
 */
package app.ui;

import android.content.DialogInterface;

public final class EmptyDismissListener2 implements DialogInterface.OnDismissListener {

    public static final EmptyDismissListener2 INSTANCE = new EmptyDismissListener2();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
