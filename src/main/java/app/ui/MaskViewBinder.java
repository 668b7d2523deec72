/*
 * Binds mask views into a ViewGroup, optionally with an AnimationHost.
 */
package app.ui;

import android.view.ViewGroup;

public interface MaskViewBinder {
    void bind(ViewGroup viewGroup);

    void bindWithHost(ViewGroup viewGroup, AnimationHost animationHost);
}
