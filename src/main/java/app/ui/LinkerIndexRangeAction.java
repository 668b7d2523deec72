/*
 * Stores a start and an end index and, on invoke, passes them unchanged to updateLinkRange on the
 * wrapper's linker, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerIndexRangeAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final int start;
    public final int end;

    @Override
    public final Object invoke() {
        owner.linker.updateLinkRange(start, end);
        return Unit.INSTANCE;
    }

    /**
     * The pair is stored without ordering or range checks, so any such rule must be met by the
     * caller or the linker.
     */
    public LinkerIndexRangeAction(MultiLinkerWrapper wrapper, int start, int end) {
        super(0);
        owner = wrapper;
        this.start = start;
        this.end = end;
    }
}
