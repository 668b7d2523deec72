/*
 * Defers a per-user local video mute change: invoke passes the stored user id and mute flag to
 * changeLocalVideoMute on the wrapper's linker and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerNamedFlagAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean muted;
    public final String userId;

    @Override
    public final Object invoke() {
        LinkMicMultiLinker linker = owner.linker;
        boolean mute = muted;
        // Unlike the flag-only video action, this one passes a caller-supplied user id rather than
        // a fixed empty string.
        linker.changeLocalVideoMute(userId, mute);
        return Unit.INSTANCE;
    }

    public LinkerNamedFlagAction(MultiLinkerWrapper wrapper, String userId, boolean muted) {
        super(0);
        owner = wrapper;
        this.muted = muted;
        this.userId = userId;
    }
}
