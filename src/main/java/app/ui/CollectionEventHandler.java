/*
 * On each call, resets the stored button show count to zero and then posts an AwemeActionEvent for
 * the collection saved under the per-user Keva keys, if one is saved. The result is always a
 * PassResult carrying null, whether or not an event was posted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * 收藏事件处理
 */
public final class CollectionEventHandler implements SuspendFunction3, FunctionMarker {
    
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The cast throws ClassCastException if the first argument is not VideoItemParams, while a
        // null argument passes through. The other two arguments are not used.
        VideoItemParams params = (VideoItemParams) obj;
        // 清空计数
        CollectionCacheKeys.instance.getKeva().storeInt(
            CollectionCacheKeys.buildUserKey("button_show_count"), 0
        );
        // 读取缓存
        String collectionId = CollectionCacheKeys.instance.getKeva().getString(
            CollectionCacheKeys.buildUserKey("button_collection_id"), null
        );
        String collectionName = CollectionCacheKeys.instance.getKeva().getString(
            CollectionCacheKeys.buildUserKey("button_collection_name"), null
        );
        // 发送收藏事件
        if (collectionId != null && collectionName != null) {
            // An event needs both a stored id and a stored name, and the video stays null when
            // params or its Aweme is missing.
            Aweme aweme = params != null ? params.getAweme() : null;
            // The stored collection type becomes the event's third argument and may be null.
            String pitayaId = CollectionCacheKeys.instance.getKeva().getString(
                CollectionCacheKeys.buildUserKey("button_collection_type"), null
            );
            AwemeActionEvent event = new AwemeActionEvent(collectionId, collectionName, pitayaId, aweme);
            EventBus3.post(event);
        }
        return new PassResult(null);
    }
}
