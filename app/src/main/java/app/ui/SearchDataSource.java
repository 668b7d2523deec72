/*
 * Position lookups over a search feed. The resolvers use findUserCardPositionByContainsAweme,
 * findAwemeWithPosition and getAwemeCount, and AwemePositionResolver treats a null pair as not
 * found.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public interface SearchDataSource {
    int findFirstCardPosition();

    int findFirstMatchingPosition();

    Integer findPositionByIncrementalId(int incrementalId);

    int findUserCardPositionByContainsAweme(Aweme aweme);

    int findNextValidPosition(int startPosition);

    Pair<Aweme, Integer> findAwemeWithPosition(String aid);

    Integer getPositionByIncrementalId(int incrementalId);

    int getAwemeCount();
}
