/*
 * Callback interface for incoming link state messages; LinkStateMessageHandler implements it.
 */
package app.ui;

import webcast.im.LinkStateMessage;

public interface LinkStateListener2 {
    void onLinkStateMessage(LinkStateMessage message);
}
