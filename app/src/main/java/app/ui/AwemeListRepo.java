/*
 * Describes a paged list of awemes: the items loaded so far, whether more pages exist, and a
 * suspending call that loads the next page.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface AwemeListRepo {

    List<Aweme> getAwemeList();

    boolean getHasMore();

    Object loadMore(Continuation<? super List<? extends Aweme>> continuation);
}
