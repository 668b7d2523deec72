/*
 * Feed filter named filter_effect that lets the effect card service filter a page's items, given
 * the host activity of the top scene. Query type 8 is skipped. The items are wrapped in an
 * AwemeTrackedList tied to the collector before the service is called, so the service receives the
 * wrapper.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.services.ExternalService;
import com.ss.android.ugc.aweme.services.IEffectCardService;

import java.util.List;

/**
 * EffectCardFilter — 独立滤镜回调
 *
 * 职责:
 * - 调用 IEffectCardService 过滤特效卡片 Aweme
 * - 包装 AwemeTrackedList 追踪移除
 */
public final class EffectCardFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_effect";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) return;

        feedItemList.setItems(new AwemeTrackedList(feedItemList.getItems(), collector));

        IEffectCardService service = ExternalService.INSTANCE.effectCardService();
        List<Aweme> items = feedItemList.getItems();

        // The activity stays null when there is no top scene or the scene has no host activity,
        // and the service is then called with null.
        Activity activity = null;
        ScenePageHost scene = ActivityStack2.getTopScene();
        if (scene != null) {
            Activity host = scene.getHostActivity();
            if (host != null) {
                activity = ActivityResolver.resolve(host);
            }
        }

        service.filterEffectCardAweme(items, activity);
    }
}
