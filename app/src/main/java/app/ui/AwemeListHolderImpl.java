/*
 * Immutable holder that keeps the id list and Aweme list passed to its constructor and returns
 * them unchanged from its getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListHolderImpl implements AwemeListHolder2, LiveMessageMarker {
    public final List<String> ids;

    public final List<Aweme> awemes;

    public AwemeListHolderImpl(final List<String> ids, final List<? extends Aweme> awemes) {
        this.ids = ids;
        // The unchecked cast only widens the element type, and the reference is stored as given,
        // so the caller and this holder share one list.
        this.awemes = (List<Aweme>) awemes;
    }

    @Override
    public List<String> getIds() {
        return this.ids;
    }

    @Override
    public List<Aweme> getAwemes() {
        return this.awemes;
    }
}
