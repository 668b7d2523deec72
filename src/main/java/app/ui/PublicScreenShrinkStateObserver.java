/*
 * Copies the vertical-shrink flag into animateEnabled on a PublicScreenBgElementSpec.
 * BackgroundAlphaLayoutListener reads that field to choose between a two-stop and a three-stop
 * gradient.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.livesdk.dataChannel.PublicScreenVerticalShrinkChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 记录公屏收窄状态
 */
public final class PublicScreenShrinkStateObserver extends DataChannelSceneObserver<PublicScreenVerticalShrinkChannel, Boolean> {

    public final PublicScreenBgElementSpec state;

    public PublicScreenShrinkStateObserver(PublicScreenBgElementSpec state) {
        super(true);
        this.state = state;
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        Boolean event) {
        // The flag is only stored here; the gradient is rebuilt on the layout listener's next top
        // change, not by this call.
        state.animateEnabled = event;
    }

    @Override
    public Class<PublicScreenVerticalShrinkChannel> getType() {
        return PublicScreenVerticalShrinkChannel.class;
    }
}
