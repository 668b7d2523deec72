/*
 * Callback for guest start, for link list readiness, and for link list changes, which carry a
 * reset flag.
 */
package app.ui;

public interface GuestActionCallback {
    void onLinkListChanged(LinkList linkList, boolean isReset);

    void onLinkListReady(LinkList linkList);

    void onStart();
}
