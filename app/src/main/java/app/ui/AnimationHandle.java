package app.ui;

import android.view.View;

/**
 * Animates a view in the given direction.
 */
public interface AnimationHandle {
    void animate(View view, String direction);
}
