/*
 * Builds a PlaybookSelectionDialog by passing every argument straight to its constructor, after
 * logging the title together with a maximum select count of 1.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookSelectionDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybookSelectionDialogFactory {
    /**
     * The logged count is the constant 1 and comes from no argument. The three function arguments
     * are raw Function1 and Function2 types, so their parameter types are not checked here.
     */
    public static PlaybookSelectionDialog create(
            InteractMode interactMode,
            DataChannel dataChannel,
            String title,
            Function1 playerCallback,
            Function2 uiCallback,
            Function1 permissionCallback
    ) {
        Logger26.logInfo("PlaybookSelectionDialog", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("newInstance")
                        .append(" maxSelectCount:").append(1)
                        .append(" title:").append(title)
        ));
        return new PlaybookSelectionDialog(
                interactMode,
                dataChannel,
                title,
                playerCallback,
                uiCallback,
                permissionCallback
        );
    }
}
