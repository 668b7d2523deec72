/*
 * Lazily resolves the video bottom bar view from its widget by resource id. findViewById returns
 * null when no such view exists, so callers must check for null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.videobottomblock.VideoBottomBarBlockWidget;

import kotlin.jvm.functions.Function0;

public final class BottomBarViewLazy extends Lambda implements Function0 {
    public final VideoBottomBarBlockWidget widget;

    public BottomBarViewLazy(VideoBottomBarBlockWidget videoBottomBarBlockWidget) {
        super(0);
        this.widget = videoBottomBarBlockWidget;
    }

    @Override
    public Object invoke() {
        return this.widget.findViewById(com.ss.android.ugc.tiktok.lite.R.id.video_bottom_bar_block);
    }
}
