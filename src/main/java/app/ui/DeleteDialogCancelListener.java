/*
 * Handles cancelling the delete dialog: it logs the delete as not done (first argument false) with
 * the captured Aweme, enter-from, source and group id, then runs the optional callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteDialogCancelListener implements DialogInterface.OnCancelListener {
    public final Aweme aweme;
    public final String enterFrom;
    public final String source;
    public final String groupId;
    public final Function0<Unit> callback;

    public DeleteDialogCancelListener(Aweme aweme, String enterFrom, String source, String groupId, Function0<Unit> callback) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.source = source;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Aweme aweme = this.aweme;
        // null and 224 are passed as fixed values for the last two arguments.
        AwemeActionLogger.logDelete(false, aweme, enterFrom, source, groupId, null, 224);
        Function0<Unit> function0 = callback;
        // The callback may be null; then only the log call happens.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
