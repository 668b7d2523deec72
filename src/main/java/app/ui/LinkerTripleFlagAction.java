/*
 * Defers joinRtcChannel on the wrapper's linker with three booleans, of which only the video flag
 * comes from the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerTripleFlagAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean audioEnabled;
    public final boolean videoEnabled;
    public final boolean muted;

    @Override
    public final Object invoke() {
        owner.linker.joinRtcChannel(audioEnabled, videoEnabled, muted);
        return Unit.INSTANCE;
    }

    public LinkerTripleFlagAction(MultiLinkerWrapper wrapper, boolean videoEnabled) {
        super(0);
        owner = wrapper;
        // The audio and mute flags are fixed to true here, so each call passes (true,
        // videoEnabled, true).
        audioEnabled = true;
        this.videoEnabled = videoEnabled;
        muted = true;
    }
}
