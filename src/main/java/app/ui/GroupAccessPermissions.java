/*
 * Resolves the group list panel's options from optional panel args and the view model. A null
 * anywhere along args.config.groupListParam.panelUIConfig falls back to a default config. The
 * create, manage and settings options each need both their config flag and profile ownership, and
 * the title falls back to one of two strings chosen by ownership.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupAccessPermissions {
    public final boolean canCreateGroup;
    /**
     * Copies closeListAfterCreateGroupSuccess from the args, or false when groupListParam is
     * absent; GroupCreationCallback checks it to decide whether to close after a result.
     */
    public final boolean showDisclaimer;
    public final Integer maxCount;
    public final boolean canManageGroup;
    public final boolean canEditSettings;
    public final String tipText;
    public final String title;
    public final ClickAction5 groupListScene;
    public final Function2<Conversation3, Function0<Unit>, Unit> onAction;

    public GroupAccessPermissions(UnifiedPanelArgs unifiedPanelArgs, GroupListViewModel groupListViewModel) {
        GroupListUIConfigParam config;
        boolean z = false;
        // The assignment inside the condition runs only once every earlier link is non-null, so
        // config ends up as either the panel config or the default below.
        if (unifiedPanelArgs == null || unifiedPanelArgs.config == null || unifiedPanelArgs.config.groupListParam == null
                || (config = unifiedPanelArgs.config.groupListParam.panelUIConfig) == null) {
            config = new GroupListUIConfigParam(0, false, null, null, null, null, 0, null, 1023);
        }
        // && short-circuits, so isProfileOwner is consulted only when the flag is set; for
        // example, showManageGroup true for a non-owner gives canManageGroup false.
        this.canCreateGroup = config.showCreateGroup && groupListViewModel.isProfileOwner();
        this.canManageGroup = config.showManageGroup && groupListViewModel.isProfileOwner();
        this.canEditSettings = config.showGroupSettings && groupListViewModel.isProfileOwner();
        this.groupListScene = (unifiedPanelArgs == null || unifiedPanelArgs.config == null || unifiedPanelArgs.config.groupListParam == null || unifiedPanelArgs.config.groupListParam.groupListScene == null) ? ClickAction5.DEFAULT : unifiedPanelArgs.config.groupListParam.groupListScene;
        this.onAction = (unifiedPanelArgs == null || unifiedPanelArgs.config == null || unifiedPanelArgs.config.groupListParam == null) ? null : unifiedPanelArgs.config.groupListParam.groupSelectNotify;
        if (!(unifiedPanelArgs == null || unifiedPanelArgs.config == null || unifiedPanelArgs.config.groupListParam == null)) {
            z = unifiedPanelArgs.config.groupListParam.closeListAfterCreateGroupSuccess;
        }
        this.showDisclaimer = z;
        this.tipText = config.panelBottomTip;
        // A configured panelTitle takes priority over the ownership-based default.
        this.title = config.panelTitle != null ? config.panelTitle : groupListViewModel.isProfileOwner() ? AppContextHolder4.getStringOrEmpty(R.string.h2n) : AppContextHolder4.getStringOrEmpty(R.string.h2v);
        this.maxCount = config.panelNavCreateGroupIconRes;
    }
}
