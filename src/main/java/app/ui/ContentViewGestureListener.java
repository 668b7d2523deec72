/*
 * Gesture listener interface that also hands callers a content View.
 */
package app.ui;

import android.view.View;

public interface ContentViewGestureListener extends  EffectParams.OnGestureListener {

    View getContentView();
}
