/*
 * Paged loading contract with a record validity check. DEFAULT_LOADER exposes the shared
 * StatusMessageResultTable instance.
 */
package app.ui;

public interface MessageLoader {
    public static final StatusMessageResultTable DEFAULT_LOADER = StatusMessageResultTable.INSTANCE;

    Object loadPage(int i, int i2, long j);

    Object loadRange(int i, int i2, int i3, long j, long j2);

    boolean isRecordValid(StatusMessageRecord record);
}
