/*
 * Callback that receives each new link state message.
 */
package app.ui;

import webcast.im.LinkStateMessage;

public interface LinkStateListener extends LinkStateBase {
    void onLinkStateChanged(LinkStateMessage linkStateMessage);
}
