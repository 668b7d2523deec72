/*
 * Three callbacks chosen by kind. One returns an Iterable's iterator. The other two write a fixed
 * rank label onto a VideoEvent and return that same event.
 */
package app.callbacks;

import app.ui.VideoEvent;

import android.graphics.drawable.GradientDrawable;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

import kotlin.jvm.functions.Function1;

public class VideoEventCallbacks implements Function1 {
    public final int kind;
    public VideoEventCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeIterableIterator(this, p0);
            case 1: return invokeTagTabletKeyboardEvent(this, p0);
            case 2: return invokeTagClickRepost(this, p0);
            default: return null;
        }
    }
    public static final Object invokeIterableIterator(VideoEventCallbacks self, Object p0) {
        Iterable it = (Iterable) p0;
        // A null iterable throws NullPointerException.
        return it.iterator();
    }
    public static final Object invokeTagTabletKeyboardEvent(VideoEventCallbacks self, Object p0) {
        VideoEvent e = (VideoEvent) p0;
        GradientDrawable d = VideoViewCell.bottomGradientDrawable;
        // The rank is overwritten in place, so the caller's event changes too, and the same
        // reference is returned. A null event throws NullPointerException.
        e.rank = "tablet_on_keyboard_event";
        return e;
    }
    public static final Object invokeTagClickRepost(VideoEventCallbacks self, Object p0) {
        VideoEvent e = (VideoEvent) p0;
        GradientDrawable d = VideoViewCell.bottomGradientDrawable;
        e.rank = "click_repost_button";
        return e;
    }
}
