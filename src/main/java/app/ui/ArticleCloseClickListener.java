/*
 * Click callback that dismisses the given ArticleStickerView by passing true, ignoring both the
 * clicked view and the text argument.
 */
package app.ui;

import android.view.View;

public final class ArticleCloseClickListener implements ClickListener12 {
    @Override
    public final void onClick(View view, String text) {
        listener.dismiss(true);
    }

    public final ArticleStickerView listener;

    public ArticleCloseClickListener(ArticleStickerView listener) {
        this.listener = listener;
    }
}
