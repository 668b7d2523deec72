/*
 * Component interface that exposes the creation id, the current article sticker and its title, a
 * setter that replaces the sticker, and a way to open an article URL with a given context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public interface ArticleStickerView3 extends ComponentMarker {

    String getCreationId();

    ArticleStickerModel getArticleSticker();

    void setArticleSticker(ArticleStickerModel sticker);

    String getArticleTitle();

    void openArticle(Context context, String url);

}
