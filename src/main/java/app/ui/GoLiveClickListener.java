/*
 * Handles a click by first dismissing the popup, then calling jumpToRecord on the view holder for
 * the stored position, and finally running the callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoLiveClickListener implements View.OnClickListener {
    public final Popup2 dialog;
    public final GoLiveViewHolder holder;
    public final int position;
    public final Function0<Unit> callback;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        holder.jumpToRecord(position, true);
        // Runs only after jumpToRecord returns, so the callback sees the popup already dismissed.
        this.callback.invoke();
    }

    public GoLiveClickListener(Popup2 dialogArg, GoLiveViewHolder holderArg, int i, Function0<Unit> function) {
        dialog = dialogArg;
        holder = holderArg;
        position = i;
        this.callback = function;
    }
}
