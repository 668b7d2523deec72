/*
 * Gives access to a single poll vote detail response through one getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollVoteDetailResponse;

public interface BulletinPollVoteDetailSource {
   BulletinPollVoteDetailResponse getVoteResponse();
}
