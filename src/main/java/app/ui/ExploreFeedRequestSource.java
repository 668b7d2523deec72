/*
 * Contract for requesting an explore feed page as a suspend call that resolves to an
 * ExploreAwemeList. It comes in a default and an override variant with identical parameters: two
 * boolean flags, an Aweme, a nullable Integer, an int, a preload-manager supplier, a request
 * override and a callback that takes the resulting list.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ExploreFeedRequestSource extends ApiOperator {
    Object loadFeed(boolean z, boolean z2, Aweme aweme, Integer num, int i, Function0<ImagePreloadManager2> function0, ExploreFeedRequestOverride slardarInterceptorOverride, Function1<? super ExploreAwemeList, Unit> function1, CoroutineContinuation<? super ExploreAwemeList> continuation);

    Object loadFeedOverride(boolean z, boolean z2, Aweme aweme, Integer num, int i, Function0<ImagePreloadManager2> function0, ExploreFeedRequestOverride slardarInterceptorOverride, Function1<? super ExploreAwemeList, Unit> function1, CoroutineContinuation<? super ExploreAwemeList> continuation);
}
