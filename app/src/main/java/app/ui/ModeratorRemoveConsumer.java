/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for removing a moderator.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ModeratorRemoveConsumer<T>
implements Consumer2 {
    public static final ModeratorRemoveConsumer INSTANCE = new ModeratorRemoveConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("ModeratorPermissionEditFragment@751f.removeModerator$2");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("ModeratorPermissionEditFragment@751f.removeModerator$2");
    }
}
