/*
 * Exposes a bulletin list's payload, page info, repository, status and active/enabled flags, and
 * sets a flag and a position.
 */
package app.ui;

public interface BulletinListState2 {
    Object getPayload();

    ViewerIdentityState getPageInfo();

    BulletinInspirationCardPage getRepository();

    BulletinAccountState getStatus();

    boolean isActive();

    boolean isEnabled();

    void setFlag(Boolean bool);

    void setPosition(int b);
}
