/*
 * The error consumer for the article sticker config update. Inside a trace section it casts the
 * object to a Throwable and builds a CallbackWrapper from it and 50.
 */
package app.ui;

public final class ArticleStickerUpdateErrorConsumer<T> implements Consumer2 {
    public final static ArticleStickerUpdateErrorConsumer INSTANCE = new ArticleStickerUpdateErrorConsumer();

    @Override
    public final void accept(Object object) {
        TraceSection.begin("ArticleStickerStorage@913a.updateConfig$6");
        Throwable error = (Throwable) object;
        new CallbackWrapper(error, 50);
        TraceSection.end("ArticleStickerStorage@913a.updateConfig$6");
    }
}
