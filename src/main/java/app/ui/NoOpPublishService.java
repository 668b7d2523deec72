/*
 * PublishService that publishes nothing. Every boolean query answers false except isAigcLabeled;
 * the list getters return SharedEmptyList or null, and extras come from MapUtils.emptyMap. The
 * single shared DEFAULT instance holds no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.camera.ability.PublishService;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

// 空实现的发布服务
public final class NoOpPublishService implements PublishService {

    /**
     * Holds no fields, so one instance can be shared by every caller.
     */
    public static final NoOpPublishService DEFAULT = new NoOpPublishService();

    @Override
    public boolean canPublish(CreativeModel model) {
        return false;
    }

    @Override
    public List getPublishSteps(CreativeModel model) {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public List<String> getCreativeTags(CreativeModel model) {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public Map<String, String> getPublishExtras(CreativeModel model) {
        return MapUtils.emptyMap();
    }

    @Override
    public boolean canRepublish(Aweme aweme) {
        return false;
    }

    @Override
    public List resolveItems(List<String> list) {
        return SharedEmptyList.INSTANCE;
    }

    /**
     * Returns null, unlike the list getters above that return SharedEmptyList, so callers must
     * check for null; getExtraBlocks behaves the same way.
     */
    @Override
    public List getInputBlocks(CreativeModel model) {
        return null;
    }

    @Override
    public List<String> getAwemeTags(Aweme aweme) {
        return SharedEmptyList.INSTANCE;
    }
    @Override
    public boolean isAigcRequired(CreativeModel model) {
        return false;
    }

    /**
     * The only query that answers true, for any model including null.
     */
    @Override
    public boolean isAigcLabeled(CreativeModel model) {
        return true;
    }
    @Override
    public List getExtraBlocks(CreativeModel model) {
        return null;
    }
}
