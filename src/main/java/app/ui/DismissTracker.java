/*
 * Reports analytics when a dialog is dismissed. kind chooses between a chat-setting change report,
 * a collab intro panel click log and a notification-page background-click log. The type of host
 * depends on kind, and pageName is sent as the page value in each report. The second constructor
 * fixes pageName to "video_post_page" for the collab intro panel.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ss.android.ugc.aweme.df.GroupNotifyContainerFragment;
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.ui.page.CollabEditPageIntroPanel;

import java.io.Serializable;

public class DismissTracker implements DialogInterface.OnDismissListener {

    public Object host;
    public String pageName;

    // Selects which dismiss handler runs.
    public final int kind;


    /**
     * Reports only when the arguments' toState is a ChatSettingType that is not the same object as
     * fromState. A fromState of any other type counts as null, so a valid toState then always
     * reports. Example: fromState A with toState B reports B; A with A reports nothing. Missing
     * arguments report nothing.
     */
    public static final void reportChatSettingChange(DismissTracker dismissTracker, DialogInterface dialogInterface) {
        Bundle arguments = ((GroupNotifyContainerFragment) dismissTracker.host).getArguments();
        Serializable toState = null;
        Serializable serializable = arguments != null ? arguments.getSerializable("fromState") : null;
        if (!(serializable instanceof ChatSettingType)) {
            serializable = null;
        }
        if (arguments != null) {
            toState = arguments.getSerializable("toState");
        }
        if ((toState instanceof ChatSettingType) && toState != null && toState != serializable) {
            IMServiceRegistry.getInstance().reportStateChange(dismissTracker.pageName, (ChatSettingType) toState);
        }
    }

    public DismissTracker(Object host, String pageName, int kind) {
        this.kind = kind;

        this.host = host;
        this.pageName = pageName;
    }

    public DismissTracker(CollabEditPageIntroPanel collabEditPageIntroPanel, int i) {
        this.kind = i;

        this.pageName = "video_post_page";
        this.host = collabEditPageIntroPanel;
    }


    /**
     * Logs a "click" panel event, using the panel's eventSource and pageName, whenever the collab
     * intro panel is dismissed.
     */
    public static final void reportCollabIntroDismiss(DismissTracker dismissTracker, DialogInterface dialogInterface) {
        CollabEventReporter.INSTANCE.getClass();
        CollabEventReporter.logPanelEvent(dismissTracker.pageName, "click", ((CollabEditPageIntroPanel) dismissTracker.host).eventSource);
    }


    /**
     * Logs only when the boxed flag is false, so setting it to true before the dismissal
     * suppresses the background-click event.
     */
    public static final void reportNotificationBackgroundClick(DismissTracker dismissTracker, DialogInterface dialogInterface) {
        if (!((BooleanHolder) dismissTracker.host).element) {
            IMChatListApi.Companion.getClass();
            ChatListApiHolder.getApi().getEventLogger().logChatListEvent("notification_page", "click_background", dismissTracker.pageName, "", "");
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                reportChatSettingChange(this, dialogInterface);
                return;
            case 1:
                reportCollabIntroDismiss(this, dialogInterface);
                return;
            case 2:
                reportNotificationBackgroundClick(this, dialogInterface);
                return;
            default:
                return;
        }
    }

}
