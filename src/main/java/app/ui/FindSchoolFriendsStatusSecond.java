/*
 * RefreshStatus subtype with no state, reached through its single static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.RefreshStatus;

public final class FindSchoolFriendsStatusSecond extends RefreshStatus {
    public static final FindSchoolFriendsStatusSecond INSTANCE = new FindSchoolFriendsStatusSecond();
}
