/*
 * Supplier that asks the wrapper's linker whether video is muted for the stored key and returns
 * the linker's answer as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerKeyFlagGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final String key;
    public final boolean flag;

    @Override
    public final Object invoke() {
        return owner.linker.isVideoMute(key, flag);
    }

    public LinkerKeyFlagGetter(MultiLinkerWrapper wrapper, String key) {
        super(0);
        owner = wrapper;
        this.key = key;
        // The flag is always false, because callers have no way to set it.
        flag = false;
    }
}
