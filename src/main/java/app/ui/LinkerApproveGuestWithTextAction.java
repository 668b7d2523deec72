/*
 * Defers an approval that carries text: invoke passes the stored permit parameter and text to
 * approveGuestWithText on the wrapper's linker, with no result callback, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerApproveGuestWithTextAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicPermitParam param;
    public final String text;

    @Override
    public final Object invoke() {
        owner.linker.approveGuestWithText(param, text);
        return Unit.INSTANCE;
    }

    public LinkerApproveGuestWithTextAction(MultiLinkerWrapper wrapper, LinkMicPermitParam linkMicPermitParam, String text) {
        super(0);
        owner = wrapper;
        param = linkMicPermitParam;
        this.text = text;
    }
}
