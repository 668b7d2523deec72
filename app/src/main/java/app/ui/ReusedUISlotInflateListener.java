/*
 * Handles a finished inflation by attaching the inflated view to the ReusedUISlotAssem, using the
 * container captured at construction as the parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class ReusedUISlotInflateListener implements InflateListener {
    public final ReusedUISlotAssem assem;
    public final View view;

    public ReusedUISlotInflateListener(ReusedUISlotAssem assem, View view) {
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final void onInflateFinished(View view, int resId, ViewGroup viewGroup) {
        Lifecycle.State currentLifeCycle = assem.getLifecycle().getCurrentState();
        // Once the assem's lifecycle is DESTROYED, the inflated view is dropped instead of
        // attached.
        if (currentLifeCycle == Lifecycle.State.DESTROYED) {
            return;
        }
        // The captured view, not the viewGroup argument, is the parent; it is cast to ViewGroup,
        // so it must be one.
        assem.attachInflatedView(view, (ViewGroup) this.view);
    }
}
