/*
 * Contract for building a TextRenderHook from a Context and MarkdownConfig, listing tag names per
 * node class, and initialising with a Context.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface RendererFactory {
    TextRenderHook createRenderer(Context context, MarkdownConfig config);
    Map<Class<? extends MarkdownNode>, String> getTagNames();
    void init(Context context);
}
