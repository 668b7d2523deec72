/*
 * Shared single instance, used as the first type argument of BannedNoticeDelegate's base class.
 */
package app.ui;

public final class BannedNoticeArgs {
    public static final BannedNoticeArgs INSTANCE = new BannedNoticeArgs();
}
