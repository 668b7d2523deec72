/*
 * Layout listener that passes each layout change, with the view's new bottom, to a runnable posted
 * on that view.
 */
package app.ui;

import Y.ARunnableS39S0201000_34;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class LayoutChangeListener37 implements View.OnLayoutChangeListener {
    public final BottomSectionSpec listener;
    public final LayerContext ownerContext;

    public LayoutChangeListener37(BottomSectionSpec bottomSectionSpec, LayerContext layerContext) {
        this.listener = bottomSectionSpec;
        this.ownerContext = layerContext;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // i4 is the new bottom edge. The work is handed to HandlerHook.viewPost rather than run
        // inside the layout callback.
        HandlerHook.viewPost(view, new ARunnableS39S0201000_34(this.listener, this.ownerContext, i4, 0));
    }
}
