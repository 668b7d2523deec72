/*
 * Holds the view-more list item. Binding ignores both position and data and only attaches a
 * ViewMoreClickAction, throttled to 500 ms, to the whole item. The channel and count provider stay
 * on the holder, which is passed to that action.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public final class PlaybookViewMoreViewHolder extends ItemViewHolder<ViewMoreData> {
    public final DataChannel channel;
    public final Function0<Integer> countProvider;

    public PlaybookViewMoreViewHolder(View itemView, DataChannel channel, Function0<Integer> countProvider) {
        super(itemView);
        this.channel = channel;
        this.countProvider = countProvider;
    }

    @Override
    public final void bind(int position, Object data) {
        LiveUtilsKt.setThrottledClick(500L, this.itemView, new ViewMoreClickAction(this));
    }
}
