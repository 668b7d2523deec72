/*
 * Presenter over an AwemeListWrapper that identifies items by aid. It serves the wrapper's awemes
 * list as both the full list and the display list, or null when no model is bound.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeSingleListPresenter extends AwemeListPresenterBase {
    @Override
    public final String getItemId(Object item) {
        return item != null ? ((Aweme) item).getAid() : null;
    }

    @Override
    public final List<Aweme> getAwemeList() {
        AwemeListWrapper wrapper = (AwemeListWrapper) model;
        if (wrapper != null) {
            return wrapper.awemes;
        }
        return null;
    }

    @Override
    public final List<Aweme> getAwemeListForDisplay() {
        AwemeListWrapper wrapper = (AwemeListWrapper) model;
        if (wrapper != null) {
            return wrapper.awemes;
        }
        return null;
    }
}
