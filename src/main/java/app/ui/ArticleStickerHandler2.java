/*
 * Handles article stickers for one component. It reports the ARTICLE sticker type. On publish, it
 * checks away from the main thread whether the article publisher is enabled, then hands that
 * boolean and the sticker to a consumer on the main thread.
 */
package app.ui;

import Y.DispatchingConsumer2;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public final class ArticleStickerHandler2 extends AbstractStickerListener {
    @Override
    public final StickerType4 createHandler() {
        return stickerType;
    }

    @Override
    public final void publishSticker(StickerModel sticker, boolean p1) {
        // The cast assumes callers pass only ArticleStickerModel instances; any other StickerModel
        // type throws ClassCastException.
        ArticleStickerModel articleSticker = (ArticleStickerModel) sticker;
        // The check runs on the IO scheduler and its result is observed on the main scheduler;
        // errors go to a separate monitor callback instead of the dispatching consumer.
        Observable4.fromCallable(EditDoneCheckCallable.INSTANCE).subscribeOn(IoScheduler2.getIo()).observeOn(MainScheduler.getMain()).subscribe(new DispatchingConsumer2(component, articleSticker, 4), ArticleStickerGuideMonitorCallback3.INSTANCE);
    }

    public ArticleStickerHandler2(ArticleStickerComponent component, Class<ArticleStickerModel> modelClass) {
        super(modelClass);
        stickerType = StickerType4.ARTICLE;
        this.component = component;
    }

    public final StickerType4 stickerType;
    public final ArticleStickerComponent component;
}
