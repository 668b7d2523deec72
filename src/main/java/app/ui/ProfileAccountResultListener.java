/*
 * Account-result callback for profile statistics: a failed result is logged with its type and,
 * when a user is given, that user's nickname and uid; a successful result of type 3 queues
 * ProfileAwemeStatsReporter on the AwemeStatsCache executor, and any other successful type does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileAccountResultListener implements AccountListener2 {

    public static final ProfileAccountResultListener INSTANCE = new ProfileAccountResultListener();

    @Override
    public void onAccountResult(int type, boolean success, int resultCode, User user) {
        if (!success) {
            LogFacade.i("Profile_ProfileAwemeInfoStatistics", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("type: ").append(type).append(" failed, nickname:").append(user != null ? user.getNickname() : null).append(" , uid:").append(user != null ? user.getUid() : null)));
        } else if (type == 3) {
            AwemeStatsCache.executor.submit(ProfileAwemeStatsReporter.INSTANCE);
        }
    }

}
