/*
 * Supplier that returns the result of isAudioMute on the wrapper's linker for the stored key,
 * queried afresh on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerKeyGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final String key;

    @Override
    public final Object invoke() {
        return owner.linker.isAudioMute(key);
    }

    public LinkerKeyGetter(MultiLinkerWrapper wrapper, String key) {
        super(0);
        owner = wrapper;
        this.key = key;
    }
}
