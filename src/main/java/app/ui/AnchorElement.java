/*
 * Layer context for the anchor's side of the screen. It reports itself as an anchor and takes its
 * layout offset from the public screen container height computed for anchors.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.live.layer.BaseLayeredElementManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class AnchorElement extends LayerContext {
    public AnchorElement(
            Context context,
            ViewGroup root,
            DataChannel dataChannel,
            BaseLayeredElementManager<? extends LayeredElementContext> parentManager) {
        super(context, root, dataChannel, parentManager);
    }

    @Override
    public final int getLayoutOffset() {
        // BottomOffsetElement passes false here, so the two elements differ in which container
        // height they use.
        return PublicScreenUiStyle.getContainerHeight(true);
    }

    @Override
    public final boolean isAnchor() {
        return true;
    }
}
