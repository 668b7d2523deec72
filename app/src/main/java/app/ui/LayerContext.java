package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.live.layer.BaseLayeredElementManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * The context of a live room's layer: the layer's view container and the room's data channel.
 * The anchor's and the viewer's layers differ in their offset.
 */
public abstract class LayerContext extends LayeredElementContext {
    private final Context context;
    private final ViewGroup container;

    public LayerContext(Context context, ViewGroup root, DataChannel dataChannel,
            BaseLayeredElementManager<? extends LayeredElementContext> parentManager) {
        super(dataChannel);
        this.context = context;
        this.container = root;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** How far the layer's content sits from its container's bottom, in pixels. */
    public abstract int getLayoutOffset();

    /** Whether the layer is the anchor's (the broadcaster's) side. */
    public abstract boolean isAnchor();
}
