/*
 * Immutable holder pairing a container ViewGroup with a LifecycleOwner; the constructor takes the
 * container first and the owner second.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder8 {
    public final LifecycleOwner owner;
    public final ViewGroup container;

    public LifecycleHolder8(ViewGroup viewGroup, LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
        this.container = viewGroup;
    }
}
