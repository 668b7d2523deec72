/*
 * Layer spec that adds, in order, a LiveWidgetState element, a plain element for one resource id,
 * and the layer state element from ILayerService when that service returns one for this context.
 */
package app.ui;

import com.bytedance.android.live.layer.ILayerService;
import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveWidgetLayerSpec extends LayerSpecImpl {
    public LiveWidgetLayerSpec(final LiveRoomWidgetContext liveRoomWidgetContext) {
        super(liveRoomWidgetContext);
        MultiElementSpecImplKt.element(this, new LiveWidgetState(liveRoomWidgetContext));
        MultiElementSpecImplKt.element(this, R.id.uxq);
        TopMarginSpec endScreenSpec = ServiceLocator.getService(ILayerService.class).getLayerState(liveRoomWidgetContext);
        // A null layer state leaves the layer with only the first two elements.
        if (endScreenSpec != null) {
            MultiElementSpecImplKt.element(this, endScreenSpec);
        }
    }
}
