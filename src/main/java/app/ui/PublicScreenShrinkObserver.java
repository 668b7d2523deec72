/*
 * Relays the vertical-shrink flag to GiftTrayOffsetElement.applyBottomMargin, inverted: a shrunk
 * screen passes false and a normal one passes true.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.livesdk.dataChannel.PublicScreenVerticalShrinkChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 公屏收窄的监听
 */
public final class PublicScreenShrinkObserver extends DataChannelSceneObserver<PublicScreenVerticalShrinkChannel, Boolean> {

    public final GiftTrayOffsetElement callback;

    public PublicScreenShrinkObserver(GiftTrayOffsetElement callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        Boolean shrink) {
        // Unboxing the Boolean means a null event throws a NullPointerException here.
        callback.applyBottomMargin(!shrink);
    }

    @Override
    public Class<PublicScreenVerticalShrinkChannel> getType() {
        return PublicScreenVerticalShrinkChannel.class;
    }
}
