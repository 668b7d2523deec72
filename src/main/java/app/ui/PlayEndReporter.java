/*
 * Playback listener that reports PLAYCONTROLLER_END through PlayEventReporter2 whenever playback
 * ends, errors or stops, sending the message id and the extra map. Start, cancel and bounds
 * callbacks do nothing. Each end, error or stop call sends its own report.
 */
package app.ui;

import java.util.Map;

public final class PlayEndReporter implements PlaybackListener4 {

    public final Long messageId;
    public final Map<String, String> extras;

    public PlayEndReporter(Long l, Map<String, String> map) {
        this.messageId = l;
        this.extras = map;
    }

    @Override
    public void onBounds(float f, float f2, float f3, float f4) {

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd(PlayActionExtraInfo extraInfo) {
        Long l = this.messageId;
        // A null messageId is reported as 0.
        PlayEventReporter2.report(PlayerAction.PLAYCONTROLLER_END, l != null ? l.longValue() : 0L, this.extras);
    }

    @Override
    public void onError(PlayErrorInfo error) {
        // Errors and stops are reported exactly like a normal end, without the extra info.
        onEnd(null);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        onEnd(null);
    }
}
