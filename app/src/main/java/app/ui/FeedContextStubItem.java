/*
 * Comment-list item of type 15, registered to ViewStubRenderer15, that bundles a context,
 * container, Aweme, listener and view stub, all set by direct field assignment.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedContextStubItem implements CommentTypeProvider {
    public Context context;
    public ViewGroup container;
    public Aweme aweme;
    public AdActionListener3 listener;
    public ViewStub viewStub;

    @Override // app.ui.CommentTypeProvider
    public final int getType() {
        return 15;
    }
}
