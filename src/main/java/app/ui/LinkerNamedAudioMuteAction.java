/*
 * Defers a local audio mute change for one user: invoke passes the stored user id and mute flag to
 * changeLocalAudioMute on the wrapper's linker and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerNamedAudioMuteAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean muted;
    public final String userId;

    @Override
    public final Object invoke() {
        LinkMicMultiLinker linker = owner.linker;
        boolean mute = muted;
        linker.changeLocalAudioMute(userId, mute);
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes the user id before the flag, the same order as the linker call.
     */
    public LinkerNamedAudioMuteAction(MultiLinkerWrapper wrapper, String userId, boolean muted) {
        super(0);
        owner = wrapper;
        this.muted = muted;
        this.userId = userId;
    }
}
