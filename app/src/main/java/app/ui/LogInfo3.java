/*
 * Optional diagnostic fields attached to an error, each of which GodaV2Monitor adds to its report
 * only when non-null. The constructor takes a bit mask that forces chosen arguments to null, so
 * callers can pass placeholder values and mark them as absent.
 */
package app.ui;

public final class LogInfo3 {
    public final String logId;
    public final String nodeId;
    public final String nodeContainerType;
    public final Boolean dataIsFake;
    public final Boolean dataIsCache;
    public final String eventGroup;
    public final String event;
    public final String eventTemplate;

    // 构造函数 (带默认值支持：defaultMask 中置位的参数取 null)
    public LogInfo3(String logId, String nodeId, Boolean dataIsFake, Boolean dataIsCache, String eventGroup, String event, String eventTemplate, int defaultMask) {
        // Each bit nulls one field: 1 logId, 2 nodeId, 8 dataIsFake, 0x10 dataIsCache, 0x20
        // eventGroup, 0x40 event, 0x80 eventTemplate. For example, mask 0x41 keeps every argument
        // except logId and event.
        this.logId = (defaultMask & 1) != 0 ? null : logId;
        this.nodeId = (defaultMask & 2) != 0 ? null : nodeId;
        // Bit 4 is not read, and this field is null for every instance.
        this.nodeContainerType = null;
        this.dataIsFake = (defaultMask & 8) != 0 ? null : dataIsFake;
        this.dataIsCache = (defaultMask & 0x10) != 0 ? null : dataIsCache;
        this.eventGroup = (defaultMask & 0x20) != 0 ? null : eventGroup;
        this.event = (defaultMask & 0x40) != 0 ? null : event;
        this.eventTemplate = (defaultMask & 0x80) != 0 ? null : eventTemplate;
    }
}
