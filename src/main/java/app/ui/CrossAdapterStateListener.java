/*
 * Pipeline listener that keeps a MultiHostCrossAdapterImpl in step with layout changes. State 1
 * with a new CROSS arch enters cross mode, and state 2 with any other arch exits it. A released
 * adapter is left alone, and any other state code does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;

public final class CrossAdapterStateListener implements PipelineListener {

    public final MultiHostCrossAdapterImpl adapter;

    public CrossAdapterStateListener(MultiHostCrossAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStateChanged(int state, PipelineStateEvent event) {
        switch (state) {
            case 1:
                // The isInCross check keeps an adapter that is already in cross from entering a
                // second time.
                if (event.newArch == LayoutArchType.CROSS && !adapter.released && !adapter.isInCross()) {
                    adapter.enterCross();
                    return;
                }
                return;
            case 2:
                if (event.newArch != LayoutArchType.CROSS && !adapter.released) {
                    adapter.exitCross();
                    return;
                }
                return;
        }
    }
}
