/*
 * Queries recent follow-feed records for the current user, using a time window and a row limit
 * taken from FollowRealTimeReadExp.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import java.util.List;

public final class FollowRealTimeReader
{
	public static List getFollowFeedItems(FollowFeedDao dao) {
		String uid = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
		// The experiment value is in seconds and is multiplied by 1000 to get milliseconds; for
		// example, 600 s becomes 600000 ms, so the query starts 10 minutes before now.
		long windowMs = ((Number) FollowRealTimeReadExp.timeWindowSeconds.getValue()).longValue() * 1000L;
		long sinceMillis = System.currentTimeMillis() - windowMs;
		int limit = ((Number) FollowRealTimeReadExp.queryLimit.getValue()).intValue();
		return dao.queryFollowFeeds(limit, sinceMillis, uid);
	}
}
