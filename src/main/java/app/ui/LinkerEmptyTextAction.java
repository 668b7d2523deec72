/*
 * Defers a cancelViewerSing call on the wrapper's linker, using a stored cancel-apply parameter
 * and a text value fixed at construction, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerEmptyTextAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicCancelApplyParam param;
    public final String text;

    @Override
    public final Object invoke() {
        owner.linker.cancelViewerSing(param, text);
        return Unit.INSTANCE;
    }

    public LinkerEmptyTextAction(MultiLinkerWrapper wrapper, LinkMicCancelApplyParam cancelApplyParam) {
        super(0);
        owner = wrapper;
        param = cancelApplyParam;
        // The text is not a constructor argument, so every instance passes this same constant.
        text = "";
    }
}
