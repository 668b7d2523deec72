/*
 * Click listener that sends any click to VideoDescView.onDescClick with the tag "click_mask",
 * ignoring the clicked view argument.
 */
package app.ui;

import android.view.View;

public final class MaskClickHandler implements View.OnClickListener {
    public final VideoDescView descView;

    public MaskClickHandler(VideoDescView videoDescView) {
        this.descView = videoDescView;
    }

    @Override
    public final void onClick(View view) {
        this.descView.onDescClick("click_mask");
    }
}
