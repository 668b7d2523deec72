/*
 * Runnable that records, inside a named trace section, that the article sticker entrance was
 * clicked, by storing true in the sticker Keva.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

public final class MarkEntranceClickedTask implements Runnable {
    public static final MarkEntranceClickedTask INSTANCE = new MarkEntranceClickedTask();

    @Override
    public final void run() {
        TraceHelper.beginSection("ArticleStickerStorage@913a.markEntranceClicked$1");
        try {
            ArticleStickerStorage.INSTANCE.getClass();
            // The key is STORAGE_KEY_ARTICLE_STICKER_ENTRANCE_CLICKED_ followed by keySuffix(), so
            // a separate flag is kept for each suffix value.
            ArticleStickerStorage.getKeva()
                    .storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("STORAGE_KEY_ARTICLE_STICKER_ENTRANCE_CLICKED_")
                    .append(ArticleStickerStorage.keySuffix())), true);
        } catch (Throwable e) {
            // Errors the filter accepts are swallowed; any other error propagates, and then
            // endSection below does not run.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceHelper.endSection("ArticleStickerStorage@913a.markEntranceClicked$1");
    }
}
