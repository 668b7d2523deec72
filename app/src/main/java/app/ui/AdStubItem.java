/*
 * Comment-list item of type 21, which RendererRegistry maps to AdProfileViewFactory, carrying one
 * Aweme and a view stub assigned later.
 */
package app.ui;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdStubItem implements CommentTypeProvider {
    public final Aweme aweme;
    public ViewStub viewStub;

    public AdStubItem(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override // app.ui.CommentTypeProvider
    public final int getType() {
        return 21;
    }
}
