/*
 * Extends the Android animator listener adapter without overriding any callback.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
}
