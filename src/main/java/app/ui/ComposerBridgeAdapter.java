/*
 * Turns beauty panel events into BeautyComposer calls, one forward per callback with no state of
 * its own. Parameter changes set a node's intensity. The two list updates replace or add nodes
 * with flag 10000, and the info update sets nodes without a flag. The intensity-range query
 * returns the composer's exclusion check unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;

import java.util.List;

public class ComposerBridgeAdapter implements BeautyPanelListener {
    public final BeautyComposer composer;

    public ComposerBridgeAdapter(BeautyComposer composer2) {
        this.composer = composer2;
    }

    @Override
    public final void onParamChanged(String nodePath, String extra, float value) {
        this.composer.setNodeIntensity(nodePath, extra, value);
    }

    @Override
    public final void onComposersUpdated(List data, List data2) {
        this.composer.replaceComposerNodes(data, data2, 10000);
    }

    @Override
    public final void onComposerNodesUpdated(List data) {
        this.composer.addComposerNodes(data, 10000);
    }

    @Override
    public final void onBeautyEnabledChanged(boolean z) {
        this.composer.setBeautyEnabled(z);
    }

    @Override
    public final void onComposerInfoUpdated(List<BeautyComposerInfo> data) {
        this.composer.setComposerNodes(data);
    }

    @Override
    public final int[] getIntensityRange(String path, String tag) {
        return this.composer.checkComposerNodeExclusion(path, tag);
    }
}
