/*
 * Defers a local audio state change: invoke sends the stored id, name and mute flag to
 * changeLocalAudioState on the wrapper's linker and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerIdNamedAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final int uid;
    public final boolean muted;
    public final String name;

    @Override
    public final Object invoke() {
        LinkMicMultiLinker linker = owner.linker;
        // The int id is widened to long for the call, so every int value carries over exactly; for
        // example, -1 becomes -1L.
        long id = uid;
        boolean mute = muted;
        linker.changeLocalAudioState(id, name, mute);
        return Unit.INSTANCE;
    }

    public LinkerIdNamedAction(MultiLinkerWrapper wrapper, int uid, boolean muted, String name) {
        super(0);
        owner = wrapper;
        this.uid = uid;
        this.muted = muted;
        this.name = name;
    }
}
