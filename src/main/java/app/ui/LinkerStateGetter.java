/*
 * Supplier that returns the wrapper's linker list of links in the current room, fetched anew on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerStateGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        return owner.linker.getLinkedListInCurrentRoom();
    }

    public LinkerStateGetter(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
