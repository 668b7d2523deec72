/*
 * Forwards creation of the media UI function to the given media bridge implementation. It inserts
 * AssemSlotKey.first as the slot key between the camera button action and the emoji button type.
 * It returns whatever function the bridge builds.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem;
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaUIBridgeApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Creates the media UI bridge function.
 */
public final class MediaBridgeFactory {
    public static Function1 createMediaBridge(IMMediaUIBridgeApi impl,
                                               BaseChatInputAssem assem,
                                               ValueState mediaStateFlow,
                                               DynamicCameraBtnAction callback,
                                               EmojiButtonType buttonCallback,
                                               Function2 zCallback) {
        return impl.createMediaUi(assem, mediaStateFlow, callback, AssemSlotKey.first, buttonCallback, zCallback);
    }
}
