/*
 * Debounced click handler that records a click-tracking task and opens the album picker for the
 * slot behind the tapped item.
 */
package app.ui;

import app.lambda.ClickTrackTask;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaAlbumOpenClickListener extends DebouncedClickListener2 {
    public final MvImageChooseAdapter adapter;
    public final MediaSlotHolder holder;
    public final TikTokMediaModel model;
    public final int position;

    public MediaAlbumOpenClickListener(MvImageChooseAdapter mvImageChooseAdapter, int position, TikTokMediaModel tikTokMediaModel, MediaSlotHolder mediaSlotHolder) {
        this.adapter = mvImageChooseAdapter;
        this.position = position;
        this.model = tikTokMediaModel;
        this.holder = mediaSlotHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Tracking kind 3 marks this click as coming from the album-open control. The model is
        // passed only for tracking.
        ConditionalRunner.run(new ClickTrackTask(this, this.position, this.model, 3));
        // Uses the model currently bound to the holder and its maxCount, not the model captured at
        // bind time, so the picker reflects the slot's present content.
        this.adapter.openPicker(this.holder.boundModel, this.holder.maxCount, MediaSource3.ALBUM);
    }
}
