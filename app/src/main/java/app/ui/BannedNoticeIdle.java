/*
 * Shared single instance, used as the second type argument of BannedNoticeDelegate's base class.
 */
package app.ui;

public final class BannedNoticeIdle {
    public static final BannedNoticeIdle INSTANCE = new BannedNoticeIdle();
}
