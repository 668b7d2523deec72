/*
 * Process-wide comment lists keyed by string, plus a separate queue of keys; both are concurrent
 * collections that any thread can share.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CommentItemCache {
    public static final ConcurrentHashMap<String, CommentItemList> commentItemsByKey = new ConcurrentHashMap<>();
    public static final ConcurrentLinkedQueue<String> keyQueue = new ConcurrentLinkedQueue<>();
}
