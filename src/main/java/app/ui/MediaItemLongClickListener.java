/*
 * Long-press handler for a media cell. It records tracking kind 4. If the item may be chosen, it
 * runs the preparation callable on the IO scheduler, forwards the item to the adapter callback,
 * and consumes the event. It reads the same shared blocked flag and selection rules as the tap
 * handler.
 */
package app.ui;

import app.lambda.ClickPrepareCallable;
import app.lambda.ClickTrackTask;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final MvImageChooseAdapter controller;
    public final MediaSlotHolder checkState;
    public final boolean[] blocked;
    public final TikTokMediaModel model;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        MvImageChooseAdapter adapter = this.controller;
        MediaSlotHolder holder = this.checkState;
        TikTokMediaModel media = this.model;
        ConditionalRunner.run(new ClickTrackTask(adapter, this.position, media, 4));
        // True when the bound model has no select index and the slot is selectable, meaning a
        // selection would still be required.
        boolean needsSelection = holder.boundModel.selectIndex < 0 && adapter.isSlotSelectable(holder);
        // The config lock is not part of this condition, so a long press can forward an item that
        // a tap would refuse.
        if (!this.blocked[0] && adapter.adapterCallback != null && (adapter.viewConfig.allowWithoutSelection || !needsSelection || adapter.mediaMode != -1)) {
            // The subscription is fire-and-forget. Its result is neither kept nor observed.
            ApiCall2.fromCallable(new ClickPrepareCallable(adapter, holder, media, 4)).observeOn(IoScheduler2.get()).subscribe();
            adapter.adapterCallback.onMediaClick(view, media);
            return true;
        }
        // Returning false leaves the long press unconsumed, so the view's normal long-click
        // handling goes on.
        return false;
    }

    public MediaItemLongClickListener(MvImageChooseAdapter mvImageChooseAdapter, int position, TikTokMediaModel tikTokMediaModel, MediaSlotHolder mediaSlotHolder, boolean[] blocked) {
        this.controller = mvImageChooseAdapter;
        this.position = position;
        this.model = tikTokMediaModel;
        this.checkState = mediaSlotHolder;
        this.blocked = blocked;
    }
}
