/*
 * Callback contract for being told that a link was created or updated.
 */
package app.ui;

public interface LinkCoreListener2 {
    @LinkCoreCallback
    void onLinkUpdated(LinkInfo3 linkInfo);

    @LinkCoreCallback
    void onLinkCreated(LinkInfo3 linkInfo);
}
