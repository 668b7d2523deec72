/*
 * Shared Prop2 keys for the markdown render props, plus process-wide statics: a mutable
 * renderCallback slot, a Sentinel, a RenderCache sized from MarkdownCacheConfig when the class
 * first loads, and one scratch Rect shared by every caller.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import java.util.Map;

public final class MarkdownProps {
    /**
     * Keys compare by name, so any other Prop2 named context reads and writes the same entry.
     */
    public static final Prop2<Context> CONTEXT_PROP = new Prop2<>("context");
    public static final Prop2<Integer> MAX_CONTENT_WIDTH_PROP = new Prop2<>("max_content_width");
    public static final Prop2<MarkdownSelectable> MARKDOWN_TEXT_VIEW_PROP = new Prop2<>("md-text-view");
    public static final Prop2<Map<?, ?>> MARKDOWN_PAYLOAD_PROP = new Prop2<>("md-payload");

    public static FourArgCallback<? super CharSequence, ? super Boolean, ? super Map<String, ? extends Object>, ? super Boolean, ? extends CardSpan> renderCallback;
    public static final Sentinel viewHelper = new Sentinel();
    public static final RenderCache renderCache = new RenderCache(MarkdownCacheConfig.INSTANCE.getCacheSize());
    public static final Rect tempRect = new Rect();
}
