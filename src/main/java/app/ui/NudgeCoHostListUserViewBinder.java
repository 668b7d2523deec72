/*
 * Builds the view holder for one nudge co-host list row. The user data, listener and data channel
 * are fixed at construction, and each holder is a NudgeViewHolder over the inflated grn layout
 * that receives this binder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class NudgeCoHostListUserViewBinder extends BaseUserViewBinder {
    /**
     * These are set once in the constructor; the holder gets this binder and through it can reach
     * these public fields.
     */
    public final CoHostUserData userData;
    public final CohostListener listener;
    public final DataChannel channel;

    public NudgeCoHostListUserViewBinder(CoHostUserData userData, CohostListener listener, DataChannel channel) {
        this.userData = userData;
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public String getBinderName() {
        return "NudgeCoHostListUserViewBinder";
    }

    @Override
    public BaseViewHolder7 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewUtils5.inflate(inflater, R.layout.grn, parent, false);
        NudgeViewHolder viewHolder = new NudgeViewHolder(this, view);
        RoomCardBinder.Companion.getClass();
        return viewHolder;
    }
}
