package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Wrapper that implements {@link AwemeListHolder} to expose
 * a fixed list of {@link Aweme} items; it never loads more.
 */
public final class AwemeListWrapper
        extends BaseKeyedStore<Aweme, Object>
        implements AwemeListHolder {

    public final List<Aweme> awemes;

    @Override
    public final List<Aweme> getAwemeList() {
        return awemes;
    }

    @Override
    public final List<Aweme> getItems() {
        return awemes;
    }

    /**
     * The caller's list is kept as given, not copied, so later changes to it show through both
     * getters.
     */
    public AwemeListWrapper(List<? extends Aweme> list) {
        awemes = (List<Aweme>) list;
    }

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }

    @Override
    public final boolean isHasMore() {
        // Always false, so paging never starts. loadMoreList and refreshList do nothing, and
        // checkParams accepts any arguments.
        return false;
    }

    @Override
    public final void loadMoreList(Object... params) {
    }

    @Override
    public final void refreshList(Object... params) {
    }
}
