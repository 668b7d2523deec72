/*
 * Declares the callbacks a feed reports: refreshed and appended item lists, load start and finish,
 * empty and error results, destroy and detach.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedEventListener {

    void onRefresh(List<? extends Aweme> awemeList);

    void onLoadStart();

    void onLoadMore(List<? extends Aweme> awemeList);

    void onLoadFinish();

    void onEmpty();

    void onLoadError();

    void onDestroy();

    void onDetach();
}
