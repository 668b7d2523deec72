/*
 * Declares suspending operations on feed entities keyed by a user id string: reading them as a
 * list, inserting one, and deleting by user id.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;

import java.util.List;

import kotlin.Unit;

public interface FriendsV3FeedDao {
    Object deleteFeedsByUserId(String str, Continuation<? super Unit> continuation);

    Object getFeedsByUserId(String str, Continuation<? super List<FriendsV3FeedDBEntity>> continuation);

    Object insertFeed(FriendsV3FeedDBEntity friendsV3FeedDBEntity, Continuation<? super Unit> continuation);
}
