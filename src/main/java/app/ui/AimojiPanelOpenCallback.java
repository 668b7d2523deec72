/*
 * Handles the emoji panel opening by starting a duration trace tagged with the aimoji_creation
 * type, then stopping the event timer that carries the same event name as EmojiPanelOpenTrace. The
 * trace is started through the IM performance service's duration monitor, and if either the
 * service or the monitor is null, the trace step is skipped.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService;

public final class AimojiPanelOpenCallback implements ClickListener12 {

    @Override
    public final void onEmojiPanelOpen(final View panel, final String source) {
        try {
            final IMPerformanceService performanceService = IMServiceProvider.getIMService(false).getPerformanceService();
            if (performanceService != null) {
                final DurationMonitor durationMonitor = performanceService.getDurationMonitor();
                if (durationMonitor != null) {
                    final PerfTracingEvent emojiPanelOpenTrace = new app.ui.EmojiPanelOpenTrace();
                    final PerfArgs emojiTypeArgs = new app.ui.EmojiTypeArgs("aimoji_creation");
                    durationMonitor.start(emojiPanelOpenTrace, emojiTypeArgs);
                }
            }
        }
        catch (final Exception ex) {}
        final CountReporter timer = EventLogger5.getTimer("aweme_im_open_emoji_panel");
        if (timer != null) {
            timer.stop();
        }
    }
}
