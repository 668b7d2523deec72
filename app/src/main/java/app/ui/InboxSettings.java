package app.ui;

/**
 * The inbox's notice settings: whether the notice data has expired and whether the notice tab is
 * selected. No setting turns them on here, so both answer off.
 */
public final class InboxSettings {
    public static final InboxSettings INSTANCE = new InboxSettings();
    public static final InboxSettings instance = INSTANCE;

    public boolean isNoticeTabSelected;
    private boolean noticeDataExpired;

    public boolean isNoticeDataExpired() {
        return noticeDataExpired;
    }
}
