/*
 * Re-runs the playbook exposure check with the captured item ids, channel and state whenever the
 * list scrolls.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Set;

public final class RecyclerScrollListener5 extends ScrollListenerBase {
    public final Set<Long> itemIds;
    public final DataChannel dataChannel;
    public final PlaybookObserveParams bizState;

    public RecyclerScrollListener5(Set<Long> itemIds,
                            DataChannel dataChannel,
                            PlaybookObserveParams bizState) {
        this.itemIds = itemIds;
        this.dataChannel = dataChannel;
        this.bizState = bizState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx) {
        // The result is dropped and nothing is observed here, unlike PlaybookObserveRunnable, so
        // only checkExposure's own effects remain.
        PlaybookExposureHelper.checkExposure(recyclerView, itemIds, dataChannel, bizState);
    }
}
