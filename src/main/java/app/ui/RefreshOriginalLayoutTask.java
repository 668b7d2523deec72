/*
 * Background callable that returns the text chain and render data for a post's description as a
 * pair. It reuses the presenter's stored chain and description info when present and builds them
 * otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.editpost.ClientText;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class RefreshOriginalLayoutTask<V> implements Callable {
    public final VideoDescPresenter descDelegate;
    public final Aweme aweme;
    public final ClientText clientText;

    @Override
    public final Object call() {
        Object aVar;
        TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshOriginalLayout$1");
        VideoDescPresenter presenter = descDelegate;
        Aweme aweme = this.aweme;
        ClientText clientText = this.clientText;
        LongTextComponents chain = presenter.descStateHolder.layout;
        // With no stored chain, the markup is parsed from the post and the client text.
        if (chain == null) {
            chain = VideoDescPresenter.parseMarkupText(aweme, clientText);
        }
        VideoDescPresenter delegate = descDelegate;
        Aweme awemeRef = this.aweme;
        DescRenderData h = delegate.descTextInfo;
        // Render data is built, with a null layout state, only when none is stored on the
        // presenter.
        if (h == null) {
            h = delegate.buildDescription(chain, awemeRef, null);
        }
        aVar = new Pair<LongTextComponents, DescRenderData>(chain, h);
        TraceLogger.end("NewVideoDescDelegate@fb8f.refreshOriginalLayout$1");
        return aVar;
    }

    public RefreshOriginalLayoutTask(VideoDescPresenter presenter, Aweme aweme, ClientText clientText) {
        descDelegate = presenter;
        this.aweme = aweme;
        this.clientText = clientText;
    }
}
