/*
 * Sends two user-setting updates, each with its own local side effect, and combines their
 * responses into a pair of status messages.
 */
package app.ui;

import X._0sld;

import com.ss.android.ugc.aweme.compliance.business.usersettings.api.UserSetSettingApi;

public final class CommentFilterSettingsLoader {
    public static final CommentFilterSettingsLoader INSTANCE = new CommentFilterSettingsLoader();

    public static _0sld getCreatorCareSettings() {
        UserSetSettingApi.Companion.getClass();
        // CreatorCareExpiredStatusOff is attached to the review-all request and
        // CreatorCareExpiredStatusOn to the expire request, which writes the NOT_ON value.
        _0sld observableDoOnNext = UserSettingRepository.setUserSetting(0, "author_review_all_comments").LJJIJ(CreatorCareExpiredStatusOff.INSTANCE);
        _0sld observableDoOnNext2 = UserSettingRepository.setUserSetting(ExpiredStatus.NOT_ON.getValue(), "author_all_reviewed_comments_expire").LJJIJ(CreatorCareExpiredStatusOn.INSTANCE);
        // StatusMessagePairCombiner2 turns the two responses into a Pair of their status_msg
        // strings, review-all first.
        return _0sld.LJLJLLL(observableDoOnNext, observableDoOnNext2, StatusMessagePairCombiner2.INSTANCE);
    }
}
