/*
 * Builds the view holder for a multi-co-host upgrade item and keeps the co-host status, listener,
 * nudge callback and data channel it was built with. Each createViewHolder call first tries a
 * shared preload pool for a ready view, reports whether that worked, and falls back to inflating
 * the layout itself. The resulting view is wrapped in an InteractViewHolder that is handed this
 * binder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostUpgradeViewBinder extends BaseUserViewBinder {

    public final CohostStatusInfo statusInfo;
    public final CohostListener listener;
    public final NudgeCallback callback;
    public final DataChannel dataChannel;

    public CoHostUpgradeViewBinder(CohostStatusInfo statusInfo, CohostListener listener, NudgeCallback callback, DataChannel dataChannel) {
        this.statusInfo = statusInfo;
        this.listener = listener;
        this.callback = callback;
        this.dataChannel = dataChannel;
    }

    @Override
    public final BaseViewHolder7 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parent.getContext();
        // Reuse a pre-inflated view when one is available, otherwise inflate it now.
        PreloadedViewPool pool = (PreloadedViewPool) InteractViewPreloader.preloadCache.getValue();
        View inflatedView;
        // The preload cache may hold no pool, and that counts as a miss, the same as a pool that
        // has no view to give.
        if (pool != null) {
            inflatedView = pool.obtain(parent);
        } else {
            inflatedView = null;
        }
        // A hit or a miss is reported for the same layout id on every call, so the reports track
        // how often the pool was used.
        if (inflatedView != null) {
            InteractViewPreloader.reportPreloadResult(R.layout.gql, true);
        } else {
            InteractViewPreloader.reportPreloadResult(R.layout.gql, false);
            // The fallback inflates without attaching to parent (false), leaving the attaching to
            // the list that owns the holder.
            inflatedView = LayoutInflaterHelper2.inflate(inflater, R.layout.gql, parent, false);
        }
        // The holder gets this binder as well as the view, so one binder's fields are shared by
        // every holder it creates.
        InteractViewHolder holder = new InteractViewHolder(this, inflatedView);
        return holder;
    }

    @Override
    public final String getBinderName() {
        return "InteractUpgradeViewBinderForMultiCoHost";
    }
}
