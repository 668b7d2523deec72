/*
 * Mutable record of three long times, an ext object, and volatile state starting at -1.
 */
package app.ui;

public final class FetchTimestamp {
    public long requestStart;
    public long requestEnd;
    public long updatedAt;
    public SkylightRequestMetaData ext;
    public volatile int state = -1;
}
