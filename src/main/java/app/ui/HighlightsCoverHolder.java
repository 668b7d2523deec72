/*
 * Plain holder for a LinearLayout root plus a cover view, a text field and a button, exposing the
 * root through RootViewProvider. The constructor only stores its arguments; it does no lookup and
 * no null check.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;

public final class HighlightsCoverHolder implements RootViewProvider {
    public final StoryHighlightsCoverView coverView;
    public final SearchEditText detailView;
    public final TuxButton actionButton;

    public final LinearLayout root;

    public HighlightsCoverHolder(LinearLayout root, TuxButton actionButton, StoryHighlightsCoverView coverView, SearchEditText detailView) {
        this.root = root;
        this.actionButton = actionButton;
        this.coverView = coverView;
        this.detailView = detailView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
