/*
 * Contract for a markdown backend: setup with a context and a plugin list, building SpanContent
 * from markdown and style info, a level setting and a link handler.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface MarkdownService {
    void init(Context context);

    void initPlugins(Application application, ItemList4 plugins);

    SpanContent createSpanContent(MarkdownSelectable selectable, String markdown, MarkDownInfo markdownInfo, Map map);

    void setLevel(int level);

    void setLinkHandler(FourArgCallback<? super CharSequence, ? super Boolean, ? super Map<String, ? extends Object>, ? super Boolean, ? extends CardSpan> linkHandler);

    /**
     * Points at ProviderHolder10's singleton, whose static getProvider yields the implementation.
     */
    public static final ProviderHolder10 INSTANCE = ProviderHolder10.INSTANCE;
}
