/*
 * Holds a fixed set of eleven feed event names, such as like, share, comment and video play, and a
 * shared Android LruCache of at most 10 String-to-Long entries.
 */
package app.ui;

import android.util.LruCache;

import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * 事件名称配置
 */
public final class FeedEventConfig {
    public static final Set<String> eventNames = ArraysKt.toSet(new String[]{
        "like", "dislike", "favourite_video", "share_video",
        "click_comment_button", "post_comment_finish", "post_comment",
        "click_quick_comment_panel", "enter_graphic_detail",
        "click_report", "video_play"
    });
    public static final LruCache<String, Long> lruCache = new LruCache<String, Long>(10);
}
