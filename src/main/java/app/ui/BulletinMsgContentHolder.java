/*
 * Exposes a message content view and accepts a dispatch view and a gesture callback.
 */
package app.ui;

import android.view.View;

public interface BulletinMsgContentHolder {
    View getMsgContentView();

    void setDispatchView(View view);

    void setGestureCallback(ZoomControl zoomControl);
}
