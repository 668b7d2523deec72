/*
 * Holds an apply parameter and a caller-supplied text, then on invoke hands both to
 * applyViewerSing on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerApplyViewerSingAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicApplyParam param;
    public final String text;

    /**
     * Nothing reaches the linker at construction; the call is made only when invoke runs.
     */
    @Override
    public final Object invoke() {
        owner.linker.applyViewerSing(param, text);
        return Unit.INSTANCE;
    }

    public LinkerApplyViewerSingAction(MultiLinkerWrapper wrapper, LinkMicApplyParam applyParam, String text) {
        super(0);
        owner = wrapper;
        param = applyParam;
        this.text = text;
    }
}
