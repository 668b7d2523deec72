/*
 * Read-only view of a ranked list entry: its user, uid, cell type, and its rerank sequence and
 * type.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface RankedUserItem {
    String getCellType();

    int getReRankSequence();

    Integer getReRankType();

    String getUid();

    User getUser();

    boolean isSingleUser();

    boolean isUnfollow();
}
