/*
 * Function reference bound to a BulletinListViewModel receiver. Invoking it with a list calls
 * handleFetchEvents with that list and a null map, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchEventsHandlerRef extends CallableReferenceImpl implements Function1 {
    public FetchEventsHandlerRef(Object obj) {
        super(1, obj, BulletinListViewModel.class, "handleFetchEvents",
                "handleFetchEvents(Ljava/util/List;Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BulletinListViewModel) this.receiver).handleFetchEvents((List) obj, null);
        return Unit.INSTANCE;
    }
}
