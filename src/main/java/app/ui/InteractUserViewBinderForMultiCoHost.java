/*
 * Builds the view holder for one co-host user row in a list. The user data, listener and data
 * channel are fixed at construction, and each created holder is an InteractEOYViewHolder over the
 * inflated gq8 layout that receives this binder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class InteractUserViewBinderForMultiCoHost extends BaseUserViewBinder {
    /**
     * These are set once in the constructor and never reassigned; the holder gets a reference to
     * this binder and with it these public fields.
     */
    public final CoHostUserData userData;
    public final CohostListener listener;
    public final DataChannel channel;

    public InteractUserViewBinderForMultiCoHost(CoHostUserData userData, CohostListener listener, DataChannel channel) {
        this.userData = userData;
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public String getBinderName() {
        // The returned name is not the class name: it ends in EOY, so anything keyed on this
        // string must use it exactly.
        return "InteractUserViewBinderForMultiCoHostEOY";
    }

    @Override
    public BaseViewHolder7 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewUtils5.inflate(inflater, R.layout.gq8, parent, false);
        InteractEOYViewHolder viewHolder = new InteractEOYViewHolder(this, view);
        RoomCardBinder.Companion.getClass();
        return viewHolder;
    }
}
