package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

/** Debounced click on a grid cell that emits the bound media model. */
public final class MediaClickListener extends DebounceClickListener2 {
    public final MediaViewHolder holder;

    public MediaClickListener(MediaViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        MediaModel selected = this.holder.selectedMedia;
        // Clicks made before any media is bound are ignored.
        if (selected != null) {
            this.holder.onMediaClick.invoke(selected);
        }
    }
}
