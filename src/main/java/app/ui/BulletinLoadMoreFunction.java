/*
 * Wraps a BulletinListViewModel as a four-argument callable, described as its
 * tryToLoadMore(String, String, Long, Continuation) method.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import kotlin.coroutines.Continuation;

public final class BulletinLoadMoreFunction extends FunctionReferenceBase implements QuadFunction, FunctionMarker {
    public BulletinLoadMoreFunction(BulletinListViewModel bulletinListViewModel) {
        super(4, bulletinListViewModel, BulletinListViewModel.class, "tryToLoadMore", "tryToLoadMore(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive in descriptor order, but loadMore takes the Long first, so obj3 is
        // moved ahead of the two strings. The operator must be a BulletinApi, or the cast throws
        // ClassCastException.
        return ((BulletinApi) ((BulletinListViewModel) this.receiver).getListState().getOperator()).loadMore((Long) obj3, (String) obj, (String) obj2, (Continuation) obj4);
    }
}
