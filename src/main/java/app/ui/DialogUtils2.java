/*
 * Posts a task that shows the given dialog on the data channel under a tag.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DialogUtils2 {
    public static void showDialogOnChannel(DataChannel channel, DismissableDialog dialog, String tag) {
        TopActivityHolder.post(new ShowDialogTask(channel, dialog, tag));
    }
}
