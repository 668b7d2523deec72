/*
 * Defers syncMuteLocalAudio on the wrapper's linker with a mute flag captured at construction;
 * invoke returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerSyncMuteAudioAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean muted;

    @Override
    public final Object invoke() {
        owner.linker.syncMuteLocalAudio(muted);
        return Unit.INSTANCE;
    }

    public LinkerSyncMuteAudioAction(MultiLinkerWrapper wrapper, boolean muted) {
        super(0);
        owner = wrapper;
        this.muted = muted;
    }
}
