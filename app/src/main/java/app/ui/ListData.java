/*
 * Self-typed contract for paged Aweme data that can be cleared, merged and asked for more.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface ListData<T extends ListData<T>> {
    void clear();

    int getHasMore();

    List<Aweme> getList();

    void merge(T t);
}
