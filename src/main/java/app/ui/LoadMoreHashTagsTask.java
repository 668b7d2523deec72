/*
 * Runnable that marks the hashtag card as having no more hashtags, inside trace begin and end
 * markers; a throwable is rethrown unless ExceptionFilter says to ignore it.
 */
package app.ui;

public final class LoadMoreHashTagsTask implements Runnable {
    public final HashTagCard presenter;

    public LoadMoreHashTagsTask(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestMoreHashTags$1$2");
        try {
            this.presenter.markNoMoreHashTags();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestMoreHashTags$1$2");
    }
}
