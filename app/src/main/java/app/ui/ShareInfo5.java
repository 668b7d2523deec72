/*
 * Mutable holder of share-related values, with every field public and no constructor. A new
 * instance therefore starts with each reference, including index, extras and sizes, set to null
 * until a caller fills it in.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class ShareInfo5 {
    public Aweme aweme;
    public String authorId;
    public String category;
    public LiveFollowReportParams callback;
    public String channel;
    public String content;
    public String description;
    public String eventName;
    public String eventType;
    public Map<String, String> extras;
    public String groupId;
    public Integer index;
    public String label;
    public DarkPostInfo presenter;
    public String reason;
    public String scene;
    public String schema;
    public int[] sizes;
    public String source;
    public String tag;
    public String title;
    public String url;
}
