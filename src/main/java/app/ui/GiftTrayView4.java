/*
 * Contract for a gift tray view: setup with a context and container, binding to a data channel and
 * style, showing and removing gift records, visibility and disposal. It also exposes the tray's
 * animation controller.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface GiftTrayView4 {
    TrayAnimationController getAnimationController();

    void initialize(Context context);

    void setContainer(GiftTrayContainer giftTrayContainer);

    /**
     * The int is passed through to the implementation, and no meaning for it is fixed here.
     */
    void showGift(GiftSendRecord giftSendRecord, GiftRoomSource giftRoomSource, int i);

    void show();

    void removeGift(GiftSendRecord giftSendRecord);

    void hide();

    void dispose();

    void bindChannel(DataChannel dataChannel, GiftTrayStyle giftTrayStyle);
}
