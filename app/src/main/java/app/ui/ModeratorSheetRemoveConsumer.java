/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for removing a moderator from the sheet.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ModeratorSheetRemoveConsumer<T>
implements Consumer2 {
    public static final ModeratorSheetRemoveConsumer INSTANCE = new ModeratorSheetRemoveConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("ModeratorPermissionEditFragmentSheet@bb7d.removeModerator$2");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("ModeratorPermissionEditFragmentSheet@bb7d.removeModerator$2");
    }
}
