/*
 * On cancel of the delete sheet, logs the delete as not done (false) for the captured Aweme with
 * its enter-from, source and group id, then runs the callback when one was given.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteSheetCancelListener implements DialogInterface.OnCancelListener {
    public final Aweme aweme;
    public final String enterFrom;
    public final String source;
    public final String groupId;
    public final Function0<Unit> callback;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Aweme aweme = this.aweme;
        // null and 224 are fixed values for the last two logger arguments.
        AwemeActionLogger.logDelete(false, aweme, enterFrom, source, groupId, null, 224);
        Function0<Unit> function0 = callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public DeleteSheetCancelListener(Aweme aweme, String enterFrom, String source, String groupId, Function0<Unit> callback) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.source = source;
        this.groupId = groupId;
        this.callback = callback;
    }
}
