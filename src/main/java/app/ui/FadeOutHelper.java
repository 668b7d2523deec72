/*
 * Fades a view to transparent over j milliseconds and hands the callback and view to the animation
 * listener.
 */
package app.ui;

import Y.ALAdapterS2S0200000_3;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FadeOutHelper {
    public static final void fadeOut(long j, View view, Function0 function0) {
        // A partly faded view is first set back to full opacity.
        if (view.getAlpha() < 1.0f) {
            ViewUtils5.setAlpha(view, 1.0f);
        }
        view.animate().alpha(0.0f).setDuration(j).setListener(new ALAdapterS2S0200000_3(function0, view, 3)).start();
    }
}
