package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;
import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel;

import kotlin.Pair;

/**
 * Navigator that opens the group settings screen for a
 * group chat conversation.
 */
public final class GroupSettingNavigator {
    /** Navigate to the group settings screen */
    public static void openSettings(HostActivity hostActivity,
                                       String fromMethod,
                                       Conversation3 conversation,
                                       ChatSessionParamsB chatSessionParams) {
        // Only continue when the conversation allows opening settings
        if (getTitleBarViewModel().canOpenGroupSetting(conversation)) {
            // Requires session params
            if (chatSessionParams != null) {
                // Launch group settings
                GroupChatServiceFactory.getGroupChatApi()
                        .openSettingPage(hostActivity, chatSessionParams, 16);

                // Track "enter group setting" event
                IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(
                        IIMChatDetailAnalytics.class);
                // The analytics service is optional. Without it, the settings page still opens but
                // no event is logged.
                if (analytics != null) {
                    Pair[] pairs = {
                            new Pair("enter_from", "chat"),
                            new Pair("enter_method", fromMethod)
                    };
                    // Logged only after the settings page launch has been requested, and only when
                    // both checks above passed.
                    analytics.logEvent("enter_group_setting", pairs,
                            ServiceLocator15.instance.getSessionHelper());
                }
            }
        }
    }

    /**
     * Reads a Kotlin Lazy, so the first call creates the shared instance and later calls reuse it.
     */
    public static GroupInfoHelper getTitleBarViewModel() {
        return GroupTitleBarViewModel.guideEventLazy.getValue();
    }
}
