/*
 * Abstract custom view base that holds a LyricsViewConfig, which subclasses read and may replace.
 * On a size change it fills in an unset config width so layout always has a positive width to work
 * with. Subclasses supply the laid-out lyric lines through getCurrentLyrics.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseLyricsView extends View {
    public LyricsViewConfig config = new LyricsViewConfig();

    public BaseLyricsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLyricsView(Context context, AttributeSet attrs, int paddingLeft) {
        super(context, attrs);
    }

    public LyricsViewConfig getDisplayConfig() {
        return config;
    }

    public final LyricsViewConfig getConfig() {
        return this.config;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LyricsViewConfig config = this.config;
        // Only an unset width of 0 is derived: the new width minus the measured width of three
        // spaces, e.g. w=720 with spaces measuring 12 gives 708. Any earlier value is kept.
        if (config.viewWidth ==0) {
            config.viewWidth = w - config.textPaint.measureText("   ");
        }

        config = this.config;
        // A result of zero or below, such as a view narrower than the spacing, falls back to the
        // 240dp default.
        if (config.viewWidth <= 0) {
            config.viewWidth = LyricsViewConfig.defaultWidth;
        }
    }

    public abstract ArrayList<LyricLine> getCurrentLyrics();

    public final void setConfig(LyricsViewConfig config) {
        this.config = config;
    }
}
