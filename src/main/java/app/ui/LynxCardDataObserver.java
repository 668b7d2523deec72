/*
 * Reacts to adapter data changes for the Lynx card loader component. When the cache manager config
 * is enabled, it launches a card-changed coroutine on the component's loadLazy scope. If the
 * thread-opt flag is also set, it calls optimizeCardMemory directly instead. Otherwise it loads
 * the card range starting at the component's currentPosition.
 */
package app.ui;

import android.database.DataSetObserver;

import com.ss.android.ugc.aweme.feed.ab.CacheManagerConfig;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class LynxCardDataObserver extends DataSetObserver {
    public final FeedLynxCardLoaderComponent component;

    public LynxCardDataObserver(FeedLynxCardLoaderComponent feedLynxCardLoaderComponent) {
        this.component = feedLynxCardLoaderComponent;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Builds a log line with the feed list size, which is null when the ability or list is
        // absent, and then hands the builder to release.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onChanged() ");
        IFeedPanelPlatformAbility platformAbility = this.component.getPlatformAbility();
        List<Aweme> awemeList = platformAbility != null ? platformAbility.getAwemeList() : null;
        newBuilder.append(awemeList != null ? Integer.valueOf(awemeList.size()) : null);
        StringBuilderUtils.release(newBuilder);
        if (((CacheManagerConfig) CacheManagerConfigHolder.config.getValue()).enable) {
            if (!LynxThreadOptFlag.enabled) {
                FeedLynxCardLoaderComponent feedLynxCardLoaderComponent = this.component;
                CoroutineLauncher6.launch(feedLynxCardLoaderComponent.loadLazy, null, null, new LynxCardChangedCoroutine(feedLynxCardLoaderComponent, null), 3);
                return;
            }
            this.component.optimizeCardMemory();
            return;
        }
        FeedLynxCardLoaderComponent feedLynxCardLoaderComponent2 = this.component;
        int i = feedLynxCardLoaderComponent2.currentPosition;
        // Loads loadCount cards inclusive from currentPosition; for example, position 4 with a
        // count of 3 loads cards 4 through 6.
        feedLynxCardLoaderComponent2.loadCardRange(i, (i + feedLynxCardLoaderComponent2.loadCount) - 1);
    }
}
