/*
 * Runnable that marks the article sticker re-edit guide as shown, both in the in-memory
 * reEditGuideShown value and in the sticker Keva, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

public final class MarkReEditGuideTask implements Runnable {
    public static final MarkReEditGuideTask INSTANCE = new MarkReEditGuideTask();

    @Override
    public final void run() {
        TraceHelper.beginSection("ArticleStickerStorage@913a.markStickerReEditGuideShown$1");
        try {
            // The in-memory value is set first, so it reads true even if the Keva write below
            // fails and the error is swallowed.
            ArticleStickerStorage.reEditGuideShown.setValue(Boolean.TRUE);
            ArticleStickerStorage.INSTANCE.getClass();
            ArticleStickerStorage.getKeva().storeBoolean("STORAGE_KEY_ARTICLE_STICKER_RE_EDIT_GUIDE_SHOWN", true);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceHelper.endSection("ArticleStickerStorage@913a.markStickerReEditGuideShown$1");
    }
}
