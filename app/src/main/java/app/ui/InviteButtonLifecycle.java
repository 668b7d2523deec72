/*
 * Two-step contract: bindData receives an invite configuration, and onAttach runs once the host is
 * attached.
 */
package app.ui;

public interface InviteButtonLifecycle {
    void bindData(BulletinInviteConfig config);
    void onAttach();
}
