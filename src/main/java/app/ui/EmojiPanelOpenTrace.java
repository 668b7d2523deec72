/*
 * Trace event for opening the emoji panel, reported through ReportSource.TEA.
 */
package app.ui;

public final class EmojiPanelOpenTrace extends PerfTracingEvent {
    public EmojiPanelOpenTrace() {
        super("aweme_im_open_emoji_panel", null, ReportSource.TEA, 6);
    }
}
