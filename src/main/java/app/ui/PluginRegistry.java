/*
 * Binds PluginCoordinator to Aweme items and hands the given list of translation plugins straight
 * to the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class PluginRegistry extends PluginCoordinator<Aweme> {
    public PluginRegistry(List<TranslationPlugin<Aweme, TranslationManager<Aweme, ? extends TranslatableItem, ? extends CacheRepo<Aweme, ? extends TranslatableItem>>>> plugins) {
        super(plugins);
    }
}
