/*
 * Wraps a direct-join notification as a no-argument Kotlin function. It captures a user, mic info
 * and a link-layer message. When invoked, it builds a DirectJoinMessage from them and forwards it
 * to the AvatarEditor.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DirectJoinTask extends LambdaBase implements Function0 {
    public final AvatarEditor avatarEditor;
    public final RoomStateListener roomStateListener;
    public final LinkUser user;
    public final OnLineMicInfo info;
    public final LinkLayerMessage message;

    @Override
    public final Object invoke() {
        // The LinkLayerMessage is converted by LinkMicMappers.toCustomMessage with null as its
        // second argument. The context is taken from roomStateListener when invoke runs, not when
        // the task is built.
        this.avatarEditor.onDirectJoin(this.roomStateListener.context, new DirectJoinMessage(this.user, this.info, LinkMicMappers.toCustomMessage(this.message, null)));
        return Unit.INSTANCE;
    }

    public DirectJoinTask(AvatarEditor avatarEditor, RoomStateListener roomStateListener, LinkUser linkUser, OnLineMicInfo onLineMicInfo, LinkLayerMessage linkLayerMessage) {
        // Passes 0, matching Function0's no-argument invoke.
        super(0);
        this.avatarEditor = avatarEditor;
        this.roomStateListener = roomStateListener;
        this.user = linkUser;
        this.info = onLineMicInfo;
        this.message = linkLayerMessage;
    }
}
