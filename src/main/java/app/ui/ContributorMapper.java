/*
 * Converts a team's contributor records into CompetitionContributor values in the same order, one
 * per record.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionContributorInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo;

import java.util.ArrayList;
import java.util.List;

public final class ContributorMapper {

	// A contributor without a user gets the user id 0.
	public static List toContributors(CompetitionResultsTeamInfo teamInfo) {
		ArrayList list;
		list = new ArrayList();
		// teamInfo and its contributors list are dereferenced directly, so a null for either
		// throws.
		for(CompetitionContributorInfo contributorDetail : teamInfo.contributors) {
			list.add(new CompetitionContributor(contributorDetail.user != null ? contributorDetail.user.userId : 0L, contributorDetail.score, contributorDetail.avatar));
		}
		return list;
	}

}
