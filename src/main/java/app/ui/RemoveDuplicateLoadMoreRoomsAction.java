/*
 * Removes from a FeedListProvider every room after loadMorePosition that also appears in the list
 * given as the first argument, together with its enter config; the second argument is ignored.
 * rooms and enterConfigs are treated as parallel lists. Any Throwable is caught, so the call
 * always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.ListIterator;

import X._00x9;
import X._01ih;
import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveDuplicateLoadMoreRoomsAction extends _0mlQ implements Function2 {
    public final FeedListProvider provider;

    public RemoveDuplicateLoadMoreRoomsAction(FeedListProvider feedListProvider) {
        super(2);
        this.provider = feedListProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        try {
            // Iteration starts one past loadMorePosition, so with a position of 2, rooms 0 to 2
            // are never removed; matching uses the list's contains on Room.
            ListIterator listIterator = this.provider.rooms.listIterator(this.provider.loadMorePosition + 1);
            while (listIterator.hasNext()) {
                Room room = (Room) listIterator.next();
                // The config index is the iterator's position of the current room.
                int index = listIterator.previousIndex();
                EnterRoomConfig enterRoomConfig = (EnterRoomConfig) this.provider.enterConfigs.get(index);
                if (list.contains(room)) {
                    Logger.d("BackupDataManager", StringBuilderCache.release(StringBuilderCache.acquire().append("onProviderLoadMoreFinish: remove ").append(room.getId())));
                    listIterator.remove();
                    // Removing the config at the same index right after the iterator's remove
                    // keeps both lists aligned for the next step.
                    this.provider.enterConfigs.remove(index);
                }
            }
            _01ih.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            _01ih.constructor_impl(new _00x9(th));
        }
        return Unit.INSTANCE;
    }
}
