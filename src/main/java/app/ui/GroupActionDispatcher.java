/*
 * Contract that group UI code calls to open group screens and sheets, most of them from a Context
 * and the access sheet through a LoadingDialog3, and to load group info. fetchGroupInfo returns
 * nothing and delivers its GroupInfo to the callback, so callers continue their work there.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.fangroup.model.GroupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interface for dispatching group actions.
 */
public interface GroupActionDispatcher {

    void showAccessSheet(CreateGroupRequest request,
            CreateGroupETParams params,
            CreateGroupParams extraParams,
            LoadingDialog3 dialogManager);

    void showGroupDetail(Context context,
            GroupIntegratedParam params);

    void showGroupSettings(Context context,
            GroupIntegratedParam params);

    void showGroupInvite(Context context,
            GroupIntegratedParam params,
            InviteStateBase inviteState);

    void showJoinGroupPanel(Context context,
            JoinGroupParams panelParams,
            JoinGroupPanelViewData viewData);

    void fetchGroupInfo(Context context,
            String conversationId,
            FanGroupBuildParam buildParam,
            Function1<? super GroupInfo, Unit> callback);
}
