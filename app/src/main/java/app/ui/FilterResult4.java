/*
 * Immutable outcome of one filter pass: whether it hit, whether it blocks, and a reason string.
 */
package app.ui;

/**
 * 房间监控过滤结果。
 */
public final class FilterResult4 {

    public final boolean hit;
    public final boolean blocked;
    public final String reason;

    public FilterResult4(boolean hit, boolean blocked, String reason) {
        this.hit = hit;
        this.blocked = blocked;
        this.reason = reason;
    }
}
