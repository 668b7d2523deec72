/*
 * Board view variant that, besides the base observers, listens for preview placeholder visibility
 * and turns enableShow off while the placeholder is reported hidden.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.android.live.broadcast.api.PreviewBoardPlaceHolderVisibility;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLiveBoardsTipView extends LiveBoardsTipView {

    public PreviewLiveBoardsTipView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void registerEvents() {
        // The base registration runs first, so the three board observers are installed as well.
        super.registerEvents();
        DataChannel channel = getDataChannel();
        if (channel != null) {
            channel.observe(this.getLifecycleOwner(), PreviewBoardPlaceHolderVisibility.class, new PreviewVisibilityCallback(this));
        }
    }
}
