/*
 * When called, queues preload tasks for one Aweme: a comment task delayed by commentPreload times
 * 1000, with the biz info id as enterFrom, then profile and post tasks delayed by the raw
 * profilePreload, with an empty enterFrom. Each goes to the PreloadTaskManager singleton, and the
 * call returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Preload;

import java.util.concurrent.Callable;

public final class PreloadApiTask<V> implements Callable {

    public final PreloadBiz biz;
    public final Aweme aweme;

    public PreloadApiTask(PreloadBiz biz, Aweme aweme) {
        this.biz = biz;
        this.aweme = aweme;
    }

    @Override
    public Object call() {
        TraceLogger.begin("PreloadResourceBiz@5d74.preloadApi$1");
        String enterFrom = biz.getBizInfo().id;
        {
            // 评论预加载
            if (aweme.getPreload() != null && aweme.getPreload().commentPreload >= 0) {
                // Example: a commentPreload of 3 gives a delay of 3000; a negative value or a
                // missing preload block queues nothing here.
                PreloadTaskManager.getInstance()
                        .submit(new PreloadTask5(aweme, aweme.getPreload().commentPreload * 1000, enterFrom, PreloadType.COMMENT));
            }
        }
        {
            // 主页与作品列表预加载
            Preload preload = aweme.getPreload();
            if (preload != null) {

                Integer in = preload.profilePreload;
                // profilePreload is an Integer, so the null check must come first, because
                // comparing a null Integer with >= 0 unboxes it and throws NullPointerException.
                if (in != null && aweme.getPreload().profilePreload >= 0) {
                    PreloadTaskManager.getInstance()
                            .submit(new PreloadTask5(aweme, aweme.getPreload().profilePreload, "", PreloadType.PROFILE));
                    PreloadTaskManager.getInstance()
                            .submit(new PreloadTask5(aweme, aweme.getPreload().profilePreload, "", PreloadType.POST));
                }
            }
        }
        TraceLogger.end("PreloadResourceBiz@5d74.preloadApi$1");
        return null;
    }
}
