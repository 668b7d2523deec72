/*
 * Click handler from group settings. Given a non-null context, it reports a profile button click
 * event and opens the group chat flow. It passes creation and list parameters tagged as coming
 * from group_setting and carrying the captured group id.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupSettingProfileClickAction extends LambdaBase implements Function2<IContactService, Context, Unit> {

    public final long groupId;

    /**
     * The String argument is not stored; only the group id is kept.
     */
    public GroupSettingProfileClickAction(String str, long j) {
        super(2);
        this.groupId = j;
    }

    @Override
    public final Unit invoke(IContactService iContactService, Context context) {
        Context context2 = context;
        long j = this.groupId;
        // A null context skips both analytics and navigation; Unit is returned either way.
        if (context2 != null) {
            IMGroupChatDetailAnalytics.INSTANCE.sendEvent("ttsocial_group_chat_show_profile_btn_click", new Pair("enter_from", "group_setting"), ServiceLocator15.instance.getSessionInfo());
            PublicGroupCreationParam publicGroupCreationParam = new PublicGroupCreationParam("group_setting", "group_setting", GroupCategory.PUBLIC_GROUP.getValue(), null, AccessCriteriaType.UNKNOWN.getValue(), null, false, null, null, true, null, false, null, null, null, null, 0, 0, false, null, null, -2072, 1);
            // The captured groupId goes into the list panel parameters, alongside the current user
            // id.
            GroupListPanelParam integratedParam = new GroupListPanelParam("group_setting", "group_setting", CurrentUserHelperKt.getCurrentUserId(), true, false, null, j, null, null, null, 0, null, null, null, null, null, false, null, null, 1048496);
            GroupIntegratedParam group = new GroupIntegratedParam(publicGroupCreationParam, integratedParam);
            GroupChatApi groupChatApi = GroupChatServiceFactory.getGroupChatApiBySource("im", "group_setting");
            groupChatApi.openGroupChat(context, group);
        }
        return Unit.INSTANCE;
    }
}
