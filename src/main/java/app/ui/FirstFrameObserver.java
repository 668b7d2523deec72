/*
 * Hides an element once a FirstFrameChannelEvent carries true, by setting visibility 8. False
 * leaves the element as it is, and this observer never makes it visible again.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.FirstFrameChannelEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FirstFrameObserver extends DataChannelSceneObserver {
    public FirstFrameObserver() {
        super(true);
    }

    @Override
    public Class<FirstFrameChannelEvent> getType() {
        return FirstFrameChannelEvent.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object evt) {
        // A null payload throws on unboxing.
        if ((Boolean) evt) {
            property.visibility(8);
        }
    }
}
