/*
 * Holds no state or behaviour; only a shared INSTANCE is exposed.
 */
package app.ui;

public final class NoticeDefaults {
    public static final NoticeDefaults INSTANCE = new NoticeDefaults();
}
