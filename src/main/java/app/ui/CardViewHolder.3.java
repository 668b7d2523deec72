/*
 * Base presenter for a search card: it keeps the root view and its SearchTreeEntry host, and hide
 * and show switch the whole root view between GONE and VISIBLE.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public abstract class CardViewHolder implements ItemPresenter {

    public final SearchTreeEntry host;

    public final View view;


    public CardViewHolder(View view, SearchTreeEntry host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void hide() {
        ViewUtils.setVisibilityOf(View.GONE, this.view);
    }

    @Override
    public final void show() {
        ViewUtils.setVisibilityOf(View.VISIBLE, this.view);
    }

    /**
     * Null and empty text both hide the view; otherwise the view is made visible before the text
     * is set.
     */
    public static void setTextOrHide(TuxTextView tuxTextView, CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            ViewUtils.setTextVisibility(tuxTextView, View.GONE);
        } else {
            ViewUtils.setTextVisibility(tuxTextView, View.VISIBLE);
            tuxTextView.setText(charSequence);
        }
    }
}
