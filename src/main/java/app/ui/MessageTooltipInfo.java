/*
 * Bundles one message tooltip request. Construction fixes the config, icon spec, identifying
 * fields and room session. The timing fields and label stay mutable and start as zero or null
 * until set later.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformBubbleConfig;

public final class MessageTooltipInfo {
    public final LiveMessagePlatformBubbleConfig config;
    public final BaseIconSpec tooltip;
    public final int kind;
    public final String traceTag;
    public final long timestamp;
    public final String message;
    public final RoomSessionInfo roomSession;
    public final boolean persistentNavTab;
    public long delayMs;
    public long durationMs;
    public long showTime;
    public String label;

    public MessageTooltipInfo(
            LiveMessagePlatformBubbleConfig cfg,
            BaseIconSpec spec,
            int type,
            String tag,
            long timestamp,
            String iconUrl,
            RoomSessionInfo session,
            boolean persistent) {
        this.config = cfg;
        this.tooltip = spec;

        // The spec may be null. When it is present, its tag receives the iconUrl argument, the
        // same string stored as message.
        if (spec != null) {
            spec.tag = iconUrl;
        }

        this.kind = type;
        this.traceTag = tag;
        this.timestamp = timestamp;
        this.message = iconUrl;
        this.roomSession = session;
        this.persistentNavTab = persistent;
    }
}
