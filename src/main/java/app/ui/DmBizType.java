/*
 * Shared InboxBizType singleton carrying the key "dm"; FanGroupCreationPushItem reports it as its
 * business.
 */
package app.ui;

public final class DmBizType extends InboxBizType {
    public static final DmBizType INSTANCE = new DmBizType();

    public DmBizType() {
        super("dm");
    }
}
