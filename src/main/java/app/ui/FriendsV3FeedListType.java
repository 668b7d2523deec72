/*
 * Captures the generic type List<? extends FriendsV3FeedModel> so Gson can see it at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel;

import java.util.List;

public final class FriendsV3FeedListType extends TypeToken<List<? extends FriendsV3FeedModel>> {
}
