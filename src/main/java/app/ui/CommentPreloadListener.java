/*
 * Preload callback for the comments of one post, driven by the PreloadParams given at construction
 * and always tagged with the "notification_page" page name. onPreloadFetch sends a share event
 * through CommentService with a TTL taken from CommentPreloadExperiment. onPreload refreshes the
 * comment list only when the experiment's preload mode is 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.experiment.CommentPreloadExperiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.List;

/**
 * 评论预加载监听器类，实现预加载回调接口，用于处理评论预加载的相关逻辑
 */
public final class CommentPreloadListener implements PreloadCallback {


    public final PreloadParams params;

    public CommentPreloadListener(PreloadParams params) {
        this.params = params;
    }


    @Override
    public final void onPreloadFetch(int flags) {
        // 获取评论服务实例
        CommentService.INSTANCE.getClass();
        CommentService service = CommentServiceProvider.getService();
        Aweme aweme = params.aweme;

        CommentPreloadExperiment.INSTANCE.getClass();
        // ttl comes from the experiment's lazily created meta object; the caller's flags are
        // forwarded unchanged.
        long ttl = ((CommentPreloadExperiment.Meta) CommentPreloadExperiment.metaLazy.getValue()).getTtl();
        service.sendCommentShareEvent(aweme, ttl, 2001, "notification_page", "notification_page", params.source, flags, true, PreloadTriggerMethod.OTHER.getValue());
    }

    @Override
    public final void onPreload(int flags) {
        // 获取预加载实验配置，判断是否满足预加载条件
        CommentPreloadExperiment.INSTANCE.getClass();
        int preloadType = CommentPreloadExperiment.getPreloadMode();

        // Any mode other than 2 leaves onPreload without effect.
        if (preloadType == 2) {
            // 获取评论服务并更新评论列表
            CommentService.INSTANCE.getClass();
            CommentService service = CommentServiceProvider.getService();
            // The whole params object, not only its aweme, goes into a one-element immutable list.
            List<Object> list = Collections.singletonList(params);
            service.updateCommentList(2, "notification_page", list);
        }
    }
}
