/*
 * Supplier that returns the user the wrapper's linker finds for the stored link-mic id; the lookup
 * happens at invoke time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerKeyLookup extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final String key;

    @Override
    public final Object invoke() {
        return owner.linker.getUserByLinkMicId(key);
    }

    public LinkerKeyLookup(MultiLinkerWrapper wrapper, String key) {
        super(0);
        owner = wrapper;
        this.key = key;
    }
}
