/*
 * Click listener that forwards every click to VideoDescAssem.onDescClick tagged "click_mask",
 * whichever view was actually clicked.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;

public final class MaskClickListener implements View.OnClickListener {
    public final VideoDescAssem assem;

    public MaskClickListener(VideoDescAssem videoDescAssem) {
        this.assem = videoDescAssem;
    }

    @Override
    public final void onClick(View view) {
        this.assem.onDescClick("click_mask");
    }
}
