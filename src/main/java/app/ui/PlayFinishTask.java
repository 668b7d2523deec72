/*
 * Runnable that handles the end of a play inside a named trace section. It resolves the
 * detail-page fragment of the host activity, if there is one. It then sends an auto-play action,
 * carrying the duration, aweme id and source, through a click tracker. The tracker is tied to the
 * context and fragment only when SAFHelper approves and a context exists.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class PlayFinishTask implements Runnable {
    public final Context context;
    public final long duration;
    public final String awemeId;
    public final String source;

    /**
     * The parameter order (context, awemeId, duration, source) differs from the field order, so
     * callers must pass the id before the duration.
     */
    public PlayFinishTask(Context context, String str, long j, String str2) {
        this.context = context;
        this.duration = j;
        this.awemeId = str;
        this.source = str2;
    }

    public final void handlePlayFinish() {
        Fragment fragment = null;
        // The fragment stays null unless the context resolves to a host activity that has a detail
        // page.
        if (this.context != null) {
            HostActivity host = ActivityResolver2.getHostActivity(this.context);
            if (host != null) {
                DetailPage page = DetailFragmentFactory.findDetailPage(host);
                if (page != null) {
                    fragment = (Fragment) page;
                }
            }
        }
        Context context = this.context;
        Activity activity = context != null ? ActivityResolver2.findActivity(context) : null;
        // The context-bound tracker is used only when SAFHelper approves and a context exists.
        // Otherwise the no-argument tracker is used.
        ClickTracker tracker = SAFHelper.shouldUseSaf(activity, fragment) ? this.context != null ? new ClickTracker(this.context, fragment) : new ClickTracker() : new ClickTracker();
        tracker.handle(new SearchAutoPlayAction(this.duration, this.awemeId, this.source));
    }

    @Override
    public final void run() {
        TraceSection.begin("SearchSignalHelper$Companion@c527.handlePlayFinishEventForRecoLogicUpdate$1");

        try {
            handlePlayFinish();
        } catch (Throwable th) {
            // A swallowed error falls through to close the trace section, while a rethrown one
            // leaves before the end call.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }

        TraceSection.end("SearchSignalHelper$Companion@c527.handlePlayFinishEventForRecoLogicUpdate$1");
    }
}
