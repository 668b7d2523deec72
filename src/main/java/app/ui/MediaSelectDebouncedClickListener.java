/*
 * Debounced click handler for a cell's select control. It records tracking kind 2 and, when the
 * shared blocked flag is clear, a callback exists and the selection rules allow it, runs the
 * preparation callable on the IO scheduler before forwarding the item to the adapter callback. If
 * the click is refused, nothing happens: no filter explanation and no toast.
 */
package app.ui;

import app.lambda.ClickPrepareCallable;
import app.lambda.ClickTrackTask;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaSelectDebouncedClickListener extends DebouncedClickListener2 {
    public final MvImageChooseAdapter adapter;
    public final boolean[] blocked;
    public final MediaSlotHolder holder;
    public final TikTokMediaModel model;
    public final int position;

    @Override
    public final void onDebouncedClick(View view) {
        boolean needsSelection;
        ConditionalRunner.run(new ClickTrackTask(this, this.position, this.model, 2));
        MediaSlotHolder mediaSlotHolder = this.holder;
        // A selection is needed when the holder's bound model is unselected (selectIndex below 0)
        // and the adapter says the slot can be selected.
        if (mediaSlotHolder.boundModel.selectIndex < 0 && this.adapter.isSlotSelectable(mediaSlotHolder)) {
            needsSelection = true;
        } else {
            needsSelection = false;
        }
        if (!this.blocked[0] && this.adapter.adapterCallback != null) {
            ChoosePhotoConfig choosePhotoConfig = this.adapter.viewConfig;
            // Same rule as the tap handler without the locked check. mediaMode -1 together with a
            // needed selection and no allowance refuses the click.
            if (choosePhotoConfig.allowWithoutSelection || !needsSelection || this.adapter.mediaMode != -1) {
                // The preparation work is started before the callback runs, and this handler does
                // not wait for it to finish.
                ApiCall2.fromCallable(new ClickPrepareCallable(this, this.holder, this.model, 2)).observeOn(IoScheduler2.get()).subscribe();
                this.adapter.adapterCallback.onMediaClick(view, this.model);
            }
        }
    }

    public MediaSelectDebouncedClickListener(MvImageChooseAdapter mvImageChooseAdapter, int position, TikTokMediaModel tikTokMediaModel, MediaSlotHolder mediaSlotHolder, boolean[] blocked) {
        this.adapter = mvImageChooseAdapter;
        this.position = position;
        this.model = tikTokMediaModel;
        this.holder = mediaSlotHolder;
        this.blocked = blocked;
        // Passes 600 as the debounce value, the same as the tap listener.
        super(600L);
    }
}
