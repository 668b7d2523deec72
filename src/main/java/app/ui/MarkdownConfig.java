/*
 * Immutable bundle of rendering options handed to RendererFactory.createRenderer; the constructor
 * stores each of its fourteen arguments unchanged, with no defaults or checks.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkdownConfig {
    public final float scale;
    public final int maxLines;
    public final boolean enableImages;
    public final boolean enableTables;
    public final boolean autoLink;
    public final boolean softBreaks;
    public final boolean trimmed;
    /**
     * Boxed, so null is a third state besides true and false.
     */
    public final Boolean lazyLoad;
    /**
     * Only the list reference is kept, so later changes by the caller show through here.
     */
    public final List<String> allowedTags;
    public final int maxDepth;
    public final Sentinel extras;
    public final RenderCache cache;
    public final String language;
    /**
     * Kotlin callback taking a String and an Object; its Unit return carries no value.
     */
    public final Function2<? super String, Object, Unit> onUpdate;

    public MarkdownConfig(float scale, int maxLines, boolean enableImages, boolean enableTables,
                           boolean autoLink, boolean softBreaks, boolean trimmed, Boolean lazyLoad,
                           List<String> allowedTags, int maxDepth, Sentinel extras,
                           RenderCache cache, String language,
                           Function2<? super String, Object, Unit> onUpdate) {
        this.scale = scale;
        this.maxLines = maxLines;
        this.enableImages = enableImages;
        this.enableTables = enableTables;
        this.autoLink = autoLink;
        this.softBreaks = softBreaks;
        this.trimmed = trimmed;
        this.lazyLoad = lazyLoad;
        this.allowedTags = allowedTags;
        this.maxDepth = maxDepth;
        this.extras = extras;
        this.cache = cache;
        this.language = language;
        this.onUpdate = onUpdate;
    }
}
