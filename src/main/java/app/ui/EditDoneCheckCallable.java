/*
 * Callable that reports whether the article publisher found through the service locator is
 * enabled, and returns false when there is no publisher. Trace begin and end markers bracket each
 * call, and the article sticker handler uses the single shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.IArticleStickerService;

import java.util.concurrent.Callable;

public final class EditDoneCheckCallable<V> implements Callable {
    @Override
    public final Object call() {
        TraceLogger.begin("ArticleStickerManagerComponent@844f.stickerGuideMonitor$2$1$onStickerEditDoneDelegate$1");
        IArticleStickerService.Companion.getClass();
        ArticlePublisher publisher = ArticleServiceLocator.getPublisher();
        boolean z = ((publisher != null) ? (publisher.isEnabled()) : (false));
        Boolean result = Boolean.valueOf(z);
        TraceLogger.end("ArticleStickerManagerComponent@844f.stickerGuideMonitor$2$1$onStickerEditDoneDelegate$1");
        return result;
    }

    public EditDoneCheckCallable() {
    }

    public static final EditDoneCheckCallable INSTANCE = new EditDoneCheckCallable();
}
