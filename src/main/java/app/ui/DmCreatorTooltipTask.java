/*
 * Runnable that shows a direct-message tooltip on the live toolbar for a detected comment, or
 * hides the existing guidance when the detector's settings turn the DM intent feature off. When
 * enabled it builds a ToolbarTipEvent with fixed text, an icon and a 5000 ms duration, wires show,
 * click and timeout callbacks that capture the room, content, source and extras, and posts it on
 * the detector's DataChannel. run wraps this in trace begin and end markers and rethrows only
 * failures that ExceptionFilter does not report as handled.
 */
package app.ui;

import com.bytedance.android.live.ToolbarTipEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class DmCreatorTooltipTask implements Runnable {

    public final Room room;
    public final Map<String, String> extras;
    public final HighIntentCommentDetector detector;
    public final String source;
    public final String content;
    public final String label;

    public DmCreatorTooltipTask(HighIntentCommentDetector detector, Room room, String content, String source, Map<String, String> extras, String label) {
        this.detector = detector;
        this.room = room;
        this.content = content;
        this.source = source;
        this.extras = extras;
        this.label = label;
    }

    public final void showTooltip() {
        boolean dmIntentToggle = detector.getSettings().isDmIntentEnabled();
        if (!dmIntentToggle) {
            DmGuidanceController guidanceController = detector.guidanceController;
            if (guidanceController != null) {
                guidanceController.hide();
            }
            return;
        }
        // With no DataChannel nothing is posted and the call ends silently.
        DataChannel dataChannel = detector.dataChannel;
        if (dataChannel != null) {
            ToolbarTipEventBuilder builder = new ToolbarTipEventBuilder();

            builder.key = detector.tipKey;
            String tooltipTextRaw = DisplayUtils3.getStringResource(R.string.vla);
            // A missing string resource falls back to empty text rather than null.
            if (tooltipTextRaw == null) {
                tooltipTextRaw = "";
            }
            builder.text = tooltipTextRaw;
            builder.durationMs = 5000L;
            builder.iconRes = R.raw.icon_paperplane_fill;
            builder.showIcon = true;
            builder.showArrow = false;
            builder.onShowListener = new ShowTooltipLambda(detector, room, content, source, extras);
            // Only the click callback receives the label; the timeout callback also gets no
            // detector.
            builder.onClickListener = new ClickTooltipLambda(detector, room, content, source, extras, label);
            builder.onTimeoutListener = new AutoTimeoutLambda(room, content, source, extras);

            ToolbarTipEvent tipEvent = builder.build();
            dataChannel.post(ToolbarTipEvent.class, tipEvent);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("HighIntentCommentDetector@b20c.showDmCreatorTooltip$1");
        try {
            showTooltip();
        } catch (Throwable th) {
            // Handled throwables are swallowed, so the end marker below is still written; an
            // unhandled one leaves the method before it.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("HighIntentCommentDetector@b20c.showDmCreatorTooltip$1");
    }
}
