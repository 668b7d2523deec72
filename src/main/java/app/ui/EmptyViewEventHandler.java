/*
 * Shared view-event handler whose onViewEvent ignores both the view and the string.
 */
package app.ui;

import android.view.View;

public final class EmptyViewEventHandler implements AnimationHandle {
    public static final EmptyViewEventHandler INSTANCE = new EmptyViewEventHandler();

    @Override
    public final void onViewEvent(View view, String str) {
    }
}
