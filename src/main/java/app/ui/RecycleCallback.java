/*
 * Runs a deferred callback for either a LiveRoomViewHolder or an AnimationConfig4, chosen by kind,
 * and other kinds use AnimationListenerBase2's behaviour.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomViewHolder;

public class RecycleCallback extends AnimationListenerBase2 {

    public final int kind;

    public Object viewHolder;

    public RecycleCallback(Object obj, int i) {

        this.kind = i;

        this.viewHolder = obj;

    }


    @Override
    public final void onCallback() {

        switch (kind) {

            case 0:

                LiveRoomViewHolder liveRoomViewHolder = (LiveRoomViewHolder) this.viewHolder;

                // Animations start only if the holder is still attached to a window and
                // FeedState2.scrollState is 0; otherwise the callback does nothing.
                if (liveRoomViewHolder.attachedToWindow && FeedState2.scrollState == 0) {

                    liveRoomViewHolder.startAnimations();

                    return;

                }

                return;

            case 1:

                ((AnimationConfig4) this.viewHolder).handleCallback();

                return;

            default:

                super.onCallback();

                return;

        }

    }

}
