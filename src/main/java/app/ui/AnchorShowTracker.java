/*
 * Handles a two-argument callback for the author info assem that logs a tag anchor show event for
 * the current video. When the video's id is not in the assem's cache, the callback only records
 * that id as lastKey, and only if no key is set. When the id is cached, it builds enter_from,
 * group_id, author_id and anchor_type parameters. It then sends tag_anchor_show if the logger
 * allows that event.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorShowTracker extends LambdaBase implements Function2 {
    public AnchorShowTracker() {
        super(2);
    }

    @Override
    public final Object invoke(Object self, Object value) {
        VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) self;
        // A null value skips all work, as does missing item params or a missing video.
        if (value != null) {
            VideoItemParams params = (VideoItemParams) ItemParamsProvider.getItemParams(assem);
            if (params != null) {
                Aweme node = params.getAweme();
                if (node != null) {
                    Set keySet = assem.cache.keySet();
                    boolean isCachedNode = keySet.contains(node.getAid());
                    // Uncached ids seed lastKey only once: a null or empty lastKey takes the id,
                    // and an existing one is kept.
                    if (!isCachedNode) {
                        boolean noLastKey = TextUtils.isEmpty(assem.lastKey);
                        if (noLastKey) {
                            String vm = node.getAid();
                            assem.lastKey = vm;
                        }
                    } else {
                        FeedBaseViewModel vm2 = assem.getAuthorInfoVM2();
                        String key = node.getAid();
                        String cacheKey = "";
                        String value2 = (String) assem.cache.get(key);
                        // A missing cache entry becomes the empty string, so anchor_type is never
                        // null here.
                        String vm3 = value2 == null ? cacheKey : value2;
                        boolean eventName = EventLogger13.isEventAllowed("tag_anchor_show");
                        if (eventName) {
                            EventParams3 params2 = new EventParams3();
                            EventParams3 from = params2;
                            String eventType = vm2.eventType;
                            from.putSanitized("enter_from", eventType);
                            String groupId = node.getAid();
                            String safeAid = groupId == null ? cacheKey : groupId;
                            from.putSanitized("group_id", safeAid);
                            String authorId = AwemeExtKt.getAuthorUid(node);
                            // cacheKey doubles as the author id fallback, so a null author uid is
                            // sent as an empty string.
                            if (authorId != null) {
                                cacheKey = authorId;
                            }
                            from.putSanitized("author_id", cacheKey);
                            from.putSanitized("anchor_type", vm3);
                            Map params3 = params2.params;
                            EventLogger13.trackEventAll("tag_anchor_show", params3);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
