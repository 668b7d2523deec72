/*
 * Opens the template_feed_guidance Keva repository once per instance.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

// 模板 Feed 新手引导存储
public final class TemplateFeedGuidanceStore {
    public final Keva repo = KevaImpl.getRepo("template_feed_guidance", 1);
}
