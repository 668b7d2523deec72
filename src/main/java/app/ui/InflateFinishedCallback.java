/*
 * Inflation callback that adds the inflated view to the container, then makes it the slot's
 * content root and renders it. Nothing happens if the slot's lifecycle is already DESTROYED. The
 * container must be a ViewGroup for the add to work.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.view.UISlotAssem;

public final class InflateFinishedCallback implements InflateListener2 {

    public final UISlotAssem slot;
    public final View container;

    public InflateFinishedCallback(final View container, final UISlotAssem slot) {
        this.slot = slot;
        this.container = container;
    }

    @Override
    public final void onInflateFinished(final View view, final int layoutRes, final ViewGroup parent) {
        // Checked first so that a slot already torn down does not get a view attached to its
        // container.
        Lifecycle.State state = this.slot.getLifecycle().getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        ((ViewGroup) this.container).addView(view);
        this.slot.setContentRoot(view);
        this.slot.renderContent(view);
    }
}
