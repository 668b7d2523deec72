/*
 * Removes a FeedListProvider's rooms after loadMorePosition that appear in the first argument
 * list, logging each removal, and drops the enter config found at the same position. The second
 * argument is unused. A Throwable at any step is caught, leaving earlier removals in place, and
 * Unit is returned.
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

public final class RemoveDuplicateRoomsAction extends _0mlQ implements Function2 {
    public final FeedListProvider provider;

    public RemoveDuplicateRoomsAction(FeedListProvider feedListProvider) {
        super(2);
        this.provider = feedListProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        try {
            // A loadMorePosition of -1 scans the whole list; one at or beyond the list size makes
            // listIterator throw, and the catch absorbs it.
            ListIterator listIterator = this.provider.rooms.listIterator(this.provider.loadMorePosition + 1);
            Logger.d("BackupDataManager", StringBuilderCache.release(StringBuilderCache.acquire().append("removeDuplicateData: currentIndex = ").append(this.provider.loadMorePosition)));
            while (listIterator.hasNext()) {
                Room room = (Room) listIterator.next();
                // The config is looked up at the iterator's current position before removal.
                EnterRoomConfig enterRoomConfig = (EnterRoomConfig) this.provider.enterConfigs.get(listIterator.previousIndex());
                if (list.contains(room)) {
                    Logger.d("BackupDataManager", StringBuilderCache.release(StringBuilderCache.acquire().append("onPageScrollStateChanged callback: remove ").append(room.getId())));
                    listIterator.remove();
                    // The config is removed by value, so the first config equal to the one found
                    // at this position is the one dropped.
                    this.provider.enterConfigs.remove(enterRoomConfig);
                }
            }
            _01ih.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            _01ih.constructor_impl(new _00x9(th));
        }
        return Unit.INSTANCE;
    }
}
