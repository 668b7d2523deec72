package app.ui;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarVisibilityController implements SeekBarView2 {
    public final SeekBar seekBar;

    public SeekBarVisibilityController(SeekBar seekBar) {
        this.seekBar = seekBar;
        // The bar starts visible. Hiding uses GONE, so a hidden bar takes no layout space.
        ViewUtils5.setViewVisibility(seekBar, View.VISIBLE);
    }

    @Override // app.ui.SeekBarView2
    public final SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Override // app.ui.SeekBarView2
    public final boolean getVisibility() {
        // Only VISIBLE counts, so INVISIBLE also reads as false.
        return this.seekBar.getVisibility() == View.VISIBLE;
    }

    @Override // app.ui.SeekBarView2
    public final void setVisibility(boolean visible) {
        ViewUtils5.setViewVisibility(this.seekBar, visible ? View.VISIBLE : View.GONE);
    }
}
