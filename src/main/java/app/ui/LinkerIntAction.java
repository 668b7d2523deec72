/*
 * Defers setOnlineIndex on the wrapper's linker with an index captured at construction; invoke
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerIntAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final int index;

    @Override
    public final Object invoke() {
        owner.linker.setOnlineIndex(index);
        return Unit.INSTANCE;
    }

    public LinkerIntAction(MultiLinkerWrapper wrapper, int idx) {
        super(0);
        owner = wrapper;
        index = idx;
    }
}
