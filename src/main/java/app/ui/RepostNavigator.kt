package app.ui

import android.app.Activity
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import org.json.JSONObject

public object RepostNavigator {
    public fun openRecommendedProfile(
        activity: Activity?,
        uid: String?,
        upvote: UpvoteStruct?,
        previousPage: String?,
        enterPosition: String?,
        tabName: String?
    ) {
        // A null activity or uid ends the call before any event is reported or any route is built.
        if (activity == null) {
            return;
        }
        if (uid == null) {
            return;
        }
        val paramsBuilder: ParamsBuilder = ParamsBuilder();
        // enter_from is fixed here, while openUserProfile lets the caller override it.
        paramsBuilder.putSanitized("enter_from", "recommend_panel");
        paramsBuilder.putSanitized("previous_page", previousPage);
        paramsBuilder.putSanitized("enter_position", enterPosition);
        // The same uid fills rec_uid and to_user_id, and later the route path and its uid
        // parameter.
        paramsBuilder.putSanitized("rec_uid", uid);
        paramsBuilder.putSanitized("to_user_id", uid);
        val stateKey = CastingServiceProxy.stateKey();
        // putObject, putInt and putLong take the value first and the key second, the reverse of
        // putSanitized; here the casting connection flag is stored under the key read just above.
        paramsBuilder.putObject(
            CastingServiceProxy.isConnected(),
            stateKey
        );
        paramsBuilder.putSanitized(
            CastingServiceProxy.stateName(),
            CastingServiceProxy.stateValue()
        );
        paramsBuilder.putSanitized("tab_name", tabName);
        paramsBuilder.putInt(1, "is_recommend");
        // with_recommendation is 1 when UpvoteStructUtils finds visible text on the upvote,
        // otherwise 0.
        paramsBuilder.putInt(if (UpvoteStructUtils.hasVisibleText(upvote)) 1 else 0, "with_recommendation");
        // profile_entrance_id is the wall-clock time in milliseconds, taken fresh on every call.
        paramsBuilder.putLong(System.currentTimeMillis(), "profile_entrance_id");
        // The event is reported before the route is built or opened.
        EventTracker.trackEventAll("enter_personal_detail", paramsBuilder.params);
        val smartRoute: SmartRoute = SmartRouter.buildRoute(activity, StringBuilder().append("aweme://user/profile/").append(uid).toString());
        smartRoute.withParam("uid", uid);
        smartRoute.withParam("enter_from", "recommend_panel");
        smartRoute.withParam("extra_from_pre_page", "recommend_panel");
        smartRoute.open();
    }

    /**
     * Fuller variant for when a User is at hand; defaults let callers omit enterFrom, the sticker
     * flag and tabName.
     */
    public fun openUserProfile(
        activity: Activity?,
        user: User?,
        upvote: UpvoteStruct?,
        previousPage: String?,
        enterPosition: String?,
        enterFrom: String? = null,
        fromRepostAvatarSticker: Boolean = false,
        tabName: String? = ""
    ) {
        // Sent as event_keys on every route from this method; it keeps this initial value unless
        // the unfollowed-MAF branch below builds its JSON without an exception.
        var eventKeys: String = "";
        if (activity == null) {
            return;
        }
        if (user == null) {
            return;
        }
        val paramsBuilder: ParamsBuilder = ParamsBuilder();
        // A null enterFrom falls back to recommend_panel, the same fallback used for the route's
        // enter_from below.
        paramsBuilder.putSanitized("enter_from", enterFrom ?: "recommend_panel");
        paramsBuilder.putSanitized("previous_page", previousPage);
        paramsBuilder.putSanitized("enter_position", enterPosition);
        paramsBuilder.putSanitized("rec_uid", user.getUid());
        paramsBuilder.putSanitized("to_user_id", user.getUid());
        paramsBuilder.putSanitized("req_id", user.requestId);
        paramsBuilder.putSanitized("follow_status", AwemeIdUtils.getFollowStatus(user));
        paramsBuilder.putSanitized("rec_type", user.recType);
        paramsBuilder.putSanitized("relation_type", user.getFriendTypeStr());
        val stateKey = CastingServiceProxy.stateKey();
        paramsBuilder.putObject(
            CastingServiceProxy.isConnected(),
            stateKey
        );
        paramsBuilder.putSanitized(
            CastingServiceProxy.stateName(),
            CastingServiceProxy.stateValue()
        );
        paramsBuilder.putSanitized("tab_name", tabName);
        paramsBuilder.putInt(1, "is_recommend");
        // AuthorInfoSerializer writes the user's author fields into the same builder.
        AuthorInfoSerializer.putAuthorInfo(paramsBuilder, user);
        paramsBuilder.putInt(if (UpvoteStructUtils.hasVisibleText(upvote)) 1 else 0, "with_recommendation");
        // Mention parameters come from the upvote's mention list, or from null when there is no
        // upvote.
        UpvoteEventParamUtils.putMentionParams(
            paramsBuilder,
            if (upvote != null) UpvoteStructUtils.getMentionList(upvote) else null
        );
        paramsBuilder.putLong(System.currentTimeMillis(), "profile_entrance_id");
        EventTracker.trackEventAll("enter_personal_detail", paramsBuilder.params);
        // The extra repost tracking fires only for an upvote that UpvoteListUtils treats as an
        // unfollowed recommend MAF; the same check guards the event_keys JSON below.
        if (upvote != null && UpvoteListUtils.isUnfollowedRecommendMaf(upvote)) {
            RepostEventTracker.trackEnterProfile(
                user,
                ActionType.ENTER_PROFILE,
                enterFrom
            );
        }
        // The user is handed to the profile preload service before the route is opened.
        ServiceManager.get().getService(IUserProfilePreload::class.java).preload(user);
        val smartRoute: SmartRoute = SmartRouter.buildRoute(activity, StringBuilder().append("aweme://user/profile/").append(user.getUid()).toString());
        smartRoute.withParam("uid", user.getUid());
        smartRoute.withParam("sec_user_id", user.getSecUid());
        smartRoute.withParam("enter_from", enterFrom ?: "recommend_panel");
        smartRoute.withParam("extra_from_pre_page", "recommend_panel");
        // The sticker flag is only added when true; otherwise the key is absent from the route.
        if (fromRepostAvatarSticker) {
            smartRoute.withParam("from_repost_avatar_sticker", true);
        }
        // from_scene is set only when the repost_tab_default_route setting is on and the caller
        // came from the recommend panel, either explicitly or through a null enterFrom; for
        // example, enterFrom "feed" skips it.
        if (SettingsManager.getInstance().getBoolean(31744, "repost_tab_default_route", true, false) && (enterFrom == null || enterFrom == "recommend_panel")) {
            smartRoute.withParam("from_scene", "1036");
        }
        if (upvote != null && UpvoteListUtils.isUnfollowedRecommendMaf(upvote)) {
            // runCatching swallows any exception from building the JSON, which leaves eventKeys
            // unchanged and lets navigation go on.
            runCatching {
                val matchedFriendStruct: MatchedFriendStruct? = user.getMatchedFriendStruct();
                val jsonObject: JSONObject = JSONObject();
                jsonObject.put("scene_type", CardType.CARD);
                jsonObject.put("position", "repost_sheet");
                // A missing rec_type, relation_type or req_id is written as an empty string rather
                // than left out.
                jsonObject.put("rec_type", user.recType ?: "");
                jsonObject.put("relation_type", matchedFriendStruct?.relationType ?: "");
                jsonObject.put("to_user_id", user.getUid());
                jsonObject.put("req_id", user.requestId ?: "");
                AuthorInfoSerializer.putSocialInfo(user.getSocialInfo(), jsonObject);
                eventKeys = ViewUtils.toJsonString(jsonObject);
            }
        }
        smartRoute.withParam("event_keys", eventKeys);
        smartRoute.open();
    }
}
