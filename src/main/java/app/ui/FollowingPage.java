/*
 * One loaded page of followed users, pairing the server response with a query state. It reports
 * whether more pages exist, builds the state for the next request from the response's cursor
 * fields, and wraps each returned user as a UserItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowingItemList;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class FollowingPage extends PageBase {
    public final FollowingItemList followingList;
    public final FollowingState pageParams;

    public FollowingPage(FollowingState followingState, FollowingItemList followingItemList) {
        this.pageParams = followingState;
        this.followingList = followingItemList;
    }

    @Override
    public final boolean hasMore() {
        return this.followingList.hasMore;
    }

    @Override
    public final Object getNextParams() {
        FollowingState params = this.pageParams;
        // maxTime takes the response's minTime, and offset and page token also come from the
        // response, so the next request continues after this page. Count, source type, access
        // flag, ids and sort carry over unchanged.
        return new FollowingState(this.followingList.minTime, params.count, this.followingList.offset, params.sourceType, params.addressBookAccess, params.userId, params.secUserId, this.followingList.nextPageToken, params.liveSortBy);
    }

    @Override
    public final List<UserItem> getItems() {
        List<User> users = this.followingList.items;
        // The result list gets an initial capacity hint from the user list, with 10 as the
        // default.
        ArrayList<UserItem> items = new ArrayList<>(CollectionUtils2.sizeOrDefault(users, 10));
        for (User user : users) {
            items.add(new UserItem(user));
        }
        return items;
    }
}
